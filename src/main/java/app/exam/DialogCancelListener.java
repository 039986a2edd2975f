/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed; the
 * activity argument is not kept.
 */
package app.exam;

import android.content.DialogInterface;

import com.ephesuscomputertechnologies.cscexamreviewer.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(MainActivity mainActivity) { }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
