/*
 * Shows and stores three settings, kept as set_key/set_val rows in the settings table of the main
 * activity's database: sound, per_exam and statistics_history. When a() builds the view, it opens
 * the database if needed and copies each stored row into the matching switch or spinner.
 * saveSettings reads the widgets back and writes each value by querying for the key, then
 * inserting or updating it, and finally shows a toast. saveSettings depends on rootView and app,
 * which a() sets, so it can only run after the view exists.
 */
package app.exam;

import a.b.h.a.h;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class SettingsFragment extends h {

    /**
     * Set by a(); saveSettings finds the widgets through it, so it stays null until the view is
     * built.
     */
    public View rootView;
    /**
     * Cast from the application context in a(); it gives access to mainActivity and its database.
     */
    public ECTCSCApp app;

    /**
     * Static and handed the fragment, so it reads fr.rootView and fr.app instead of its own
     * fields; both must already be set by a().
     */
    public static void saveSettings(SettingsFragment fr){
        // String.valueOf turns a null selection into the text "null", and that text would then be
        // stored.
        String per_exam = String.valueOf(((Spinner) fr.rootView.findViewById(R.id.spinnerPerExam)).getSelectedItem());
        String history = String.valueOf(((Spinner) fr.rootView.findViewById(R.id.spinnerStatisticsHistory)).getSelectedItem());
        // Stored as the text on or off; a() checks for exactly on when it loads the value back.
        String sound;
        if (((Switch)fr.rootView.findViewById(R.id.switchSound)).isChecked())
            sound = "on";
        else
            sound = "off";

        // A hand-made upsert: a row count of 0 means the key was never saved, so it is inserted;
        // otherwise every row with that key is updated in place.
        Cursor cur = fr.app.mainActivity.database.rawQuery("select * from settings where set_key=?",
                new String[]{"sound"});
        if (cur.getCount() == 0) {
            fr.app.mainActivity.database.execSQL("insert into settings (set_key, set_val) values(?, ?)",
                    new String[]{"sound", sound});
        } else {
            fr.app.mainActivity.database.execSQL("update settings set set_val=? where set_key=?",
                    new String[]{sound, "sound"});
        }
        // Each cursor is closed before the variable is reused for the next key's query.
        cur.close();
        cur = fr.app.mainActivity.database.rawQuery("select * from settings where set_key=?",
                new String[]{"per_exam"});
        if (cur.getCount() == 0) {
            fr.app.mainActivity.database.execSQL("insert into settings (set_key, set_val) values(?, ?)",
                    new String[]{"per_exam", per_exam});
        } else {
            fr.app.mainActivity.database.execSQL("update settings set set_val=? where set_key=?",
                    new String[]{per_exam, "per_exam"});
        }
        cur.close();
        cur = fr.app.mainActivity.database.rawQuery("select * from settings where set_key=?",
                new String[]{"statistics_history"});
        if (cur.getCount() == 0) {
            fr.app.mainActivity.database.execSQL("insert into settings (set_key, set_val) values(?, ?)",
                    new String[]{"statistics_history", history});
        } else {
            fr.app.mainActivity.database.execSQL("update settings set set_val=? where set_key=?",
                    new String[]{history, "statistics_history"});
        }
        cur.close();

        // The toast uses the application object as its context, not the fragment's view.
        Toast.makeText(fr.app, "Saved successfully ...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        rootView = v;

        app = (ECTCSCApp)e().getApplicationContext();
        Toolbar tbMain = (Toolbar) app.mainActivity.findViewById(R.id.toolbar);
        tbMain.setSubtitle("Settings");
        // The queries below need an open database, so it is opened again here if it was closed.
        if (!app.mainActivity.database.isOpen())
            app.mainActivity.initDatabase();

        Spinner spinnerPerExam = (Spinner) v.findViewById(R.id.spinnerPerExam);
        Spinner spinnerHistory = (Spinner) v.findViewById(R.id.spinnerStatisticsHistory);
        Switch switchSound = (Switch) v.findViewById(R.id.switchSound);

        // Reads every row; keys other than the three known ones fall through the switch, and an
        // empty table leaves the widgets at their layout defaults.
        Cursor cur = app.mainActivity.database.rawQuery("select * from settings", null);
        if (cur.getCount() > 0){
            while (cur.moveToNext()) {
                String key = cur.getString(cur.getColumnIndex("set_key"));
                String val = cur.getString(cur.getColumnIndex("set_val"));
                switch (key) {
                    case "sound":
                        // Any value other than exactly on, including off, leaves the switch
                        // unchecked.
                        switchSound.setChecked(val.compareTo("on") == 0);
                        break;
                    case "statistics_history":
                        ArrayAdapter sh = (ArrayAdapter) spinnerHistory.getAdapter();
                        // The stored text is matched against the adapter's items, so it must equal
                        // the item text that saveSettings saved from getSelectedItem.
                        spinnerHistory.setSelection(sh.getPosition(val));
                        break;
                    case "per_exam":
                        ArrayAdapter pe = (ArrayAdapter) spinnerPerExam.getAdapter();
                        spinnerPerExam.setSelection(pe.getPosition(val));
                        break;
                }
            }
        }
        cur.close();

        Button buttonSave = rootView.findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(new NavigationClickListener(this));

        return rootView;
    }

}
