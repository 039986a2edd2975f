/*
 * View click handler that passes its SettingsFragment to the static SettingsFragment.saveSettings
 * on every click.
 */
package app.exam;

import android.view.View;

public class NavigationClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public NavigationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SettingsFragment.saveSettings(fragment);
    }
}
