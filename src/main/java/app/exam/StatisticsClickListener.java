/*
 * Home-screen button handler that asks the main activity to navigateTo index 21 with false,
 * through the fragment's app reference.
 */
package app.exam;

import android.view.View;

public class StatisticsClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public StatisticsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.app.mainActivity.navigateTo(21, false);
    }

}
