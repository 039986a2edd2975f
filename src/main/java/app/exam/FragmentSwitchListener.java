/*
 * Dialog button handler that, on any button press, calls navigateTo on the stored activity with
 * the index fixed at construction and true.
 */
package app.exam;

import android.content.DialogInterface;

import com.ephesuscomputertechnologies.cscexamreviewer.MainActivity;

public class FragmentSwitchListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public FragmentSwitchListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.navigateTo(this.index, true);
    }

}
