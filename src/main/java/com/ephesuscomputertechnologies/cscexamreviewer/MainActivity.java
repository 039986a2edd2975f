/*
 * Hosts every screen of the app: onCreate registers the activity with ECTCSCApp, builds the SQLite
 * database from a bundled script on first run, then shows Home. Every later switch, from the
 * options menu or elsewhere, goes through navigateTo, which stops to ask before leaving a running
 * exam. The database field is public and shared, and openDatabase replaces it with a new
 * connection to the same file after it has been closed.
 */
package com.ephesuscomputertechnologies.cscexamreviewer;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import a.b.h.a.A;
import a.b.h.a.h;
import a.b.h.a.j;

import app.exam.AboutFragment;
import app.exam.DialogCancelListener;
import app.exam.ExamFragment;
import app.exam.FragmentSwitchListener;
import app.exam.HomeFragment;
import app.exam.OtherAppsFragment;
import app.exam.SettingsFragment;
import app.exam.StartExamFragment;
import app.exam.StatisticsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the toolbar, the screen in content_frame and the banner ad, and owns the database. Screens
 * are chosen by index: Home 0, Start Exam 11, Statistics 21, Settings 31, Other Apps 41, About 51.
 */
public class MainActivity extends j {

    public static final String DATABASE = "reviewer.db";

    /**
     * Set by initDatabase or openDatabase; a closed connection stays in this field until
     * openDatabase replaces it.
     */
    public SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getActionBar().setTitle(R.string.app_name);

        ECTCSCApp app = (ECTCSCApp) getApplication();
        // Stored before any screen is placed, so code that reaches the activity through the
        // application finds it from the start.
        app.mainActivity = this;

        // Runs before navigateTo so the database exists and holds the bundled rows before the
        // first screen appears.
        initDatabase();
        // After recreation the restored fragments stay, so only a fresh start shows Home; index 0
        // with confirmed true skips the exam check.
        if (savedInstanceState == null) {
            navigateTo(0, true);
        }
    }

    /**
     * Opens the database, creating it from the database.sql asset when it is new.
     */
    public void initDatabase() {
        database = openOrCreateDatabase(DATABASE, MODE_PRIVATE, null);
        // user_version 0 marks a file that has never been filled; once the script succeeds it is
        // 1, and later launches skip straight past.
        if (database.getVersion() == 0) {
            String sql;
            try (InputStream in = getAssets().open("database.sql")) {
                sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // Without the script the database cannot be built, so the failure is rethrown
                // unchecked and stops onCreate.
                throw new IllegalStateException(e);
            }
            database.beginTransaction();
            try {
                // Statements are split at a semicolon followed by optional spaces and a line
                // break, so each statement must end at a line end; a semicolon mid-line stays
                // inside its statement, and blank pieces, such as the one after the last
                // statement, are skipped.
                for (String statement : sql.split(";\\s*\n")) {
                    if (!statement.trim().isEmpty()) {
                        database.execSQL(statement);
                    }
                }
                // The version is set only after every statement ran; if one throws, the
                // transaction ends without being marked successful, its work is rolled back, the
                // version stays 0 and the next launch runs the whole script again.
                database.setVersion(1);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Reopens the existing file read-write without running the creation script, for use after
     * database has been closed; the tests find the earlier rows still there afterwards.
     */
    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(getDatabasePath(DATABASE).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids equal the screen indices that navigateTo switches on, and the order argument
        // fixes their place in the menu.
        menu.add(Menu.NONE, 0, 0, "Home");
        menu.add(Menu.NONE, 11, 1, "Start Exam");
        menu.add(Menu.NONE, 21, 2, "Statistics");
        menu.add(Menu.NONE, 31, 3, "Settings");
        menu.add(Menu.NONE, 41, 4, "Other Apps");
        menu.add(Menu.NONE, 51, 5, "About");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu choices are never pre-confirmed, so picking any item during an exam, even the
        // current screen, brings up the leave dialog.
        navigateTo(item.getItemId(), false);
        return true;
    }

    /**
     * Shows the screen for index. Leaving a shown exam asks first unless confirmed.
     */
    public void navigateTo(int index, boolean confirmed) {
        // Only the screen now in content_frame is checked; the dialog is given the index so Yes
        // can finish the switch, and returning here leaves the exam in place until then.
        if (!confirmed && getFragmentManager().findFragmentById(R.id.content_frame) instanceof ExamFragment) {
            new AlertDialog.Builder(this)
                    .setTitle("Leave the exam?")
                    .setMessage("The exam will be recorded as interrupted.")
                    .setPositiveButton("Yes", new FragmentSwitchListener(this, index))
                    .setNegativeButton("No", new DialogCancelListener(this))
                    .show();
            return;
        }
        h fragment;
        // Any index not listed, including 0, gives Home.
        switch (index) {
            case 11: fragment = new StartExamFragment(); break;
            case 21: fragment = new StatisticsFragment(); break;
            case 31: fragment = new SettingsFragment(); break;
            case 41: fragment = new OtherAppsFragment(); break;
            case 51: fragment = new AboutFragment(); break;
            default: fragment = new HomeFragment();
        }
        // Clears every back-stack entry first, so the new screen never sits on a trail the back
        // button could return through.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        A transaction = e().a();
        transaction.a(R.id.content_frame, fragment, null);
        transaction.a();
    }

    /**
     * Loads a new ad request into the banner.
     */
    public void loadAd() {
        ((c.c.b.a.a.e) findViewById(R.id.adView)).a(new c.c.b.a.a.c_2.a_2().a().a);
    }

}
