/*
 * Dialog button handler that dismisses its dialog on any button press; ExamFragment.showMessage
 * attaches it to the OK button.
 */
package app.exam;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(ExamFragment fragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
