/*
 * Home-screen button handler that asks the main activity to navigateTo index 11 with false,
 * through the fragment's app reference.
 */
package app.exam;

import android.view.View;

public class StartExamClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public StartExamClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.app.mainActivity.navigateTo(11, false);
    }

}
