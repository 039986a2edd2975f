/*
 * Runs one session in order: run builds the activity and prints screen 0, then calls tap and print
 * for each non-empty entry. Each successful tap drains the main looper through idle, so print
 * shows what the tap caused. The activity and toasts fields carry state between these calls.
 */
package com.ephesuscomputertechnologies.cscexamreviewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity under Robolectric and, for each entry of -Dtaps="A|B|C", taps
 * the shown dialog's button with that text, else the first shown view whose text starts with it,
 * else the options-menu item with that title. It prints each screen and writes it to
 * target/screen-N.png. Not a test: it asserts nothing, and its name keeps `mvn test` from running it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Set by run; tap and print both need it.
     */
    MainActivity activity;
    /**
     * Counts the toasts already reported. If the count goes from 0 to 2 between screens, print
     * shows only the latest text and stores 2.
     */
    int toasts;

    @Test
    public void run() throws Exception {
        // setup runs create, start and resume and makes the activity visible, which gives the
        // window a size for print's bitmap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(0);
        int step = 1;
        // With no property, or with "A||B", the split yields empty entries; they are skipped and
        // get no screen.
        for (String entry : System.getProperty("taps", "").split("\\|")) {
            if (entry.isEmpty()) {
                continue;
            }
            System.out.println("> tap \"" + entry + "\"" + (tap(entry) ? "" : ": nothing shown has that text"));
            print(step++);
        }
    }

    boolean tap(String entry) {
        // A closed dialog may still be the latest one, so isShowing is checked too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            // Buttons need the exact text, while the shown texts below match by prefix.
            for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getText().toString().equals(entry)) {
                    return idle(button.performClick());
                }
            }
        }
        // Goes depth-first over the whole window, toolbar included, and the first text that starts
        // with the entry wins.
        for (TextView view : shownTexts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().toString().startsWith(entry)) {
                View target = view;
                // A tap on a text that does not take clicks reaches the panel that holds it.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                // With no clickable ancestor the loop ends at the root, performClick gives false,
                // and the matched text is reported as not shown.
                return idle(target.performClick());
            }
        }
        // The menu is built afresh on each tap, and the matched item goes straight to
        // onOptionsItemSelected with no view clicked.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(entry)) {
                return idle(activity.onOptionsItemSelected(menu.getItem(i)));
            }
        }
        return false;
    }

    boolean idle(boolean tapped) {
        // Runs what the tap posted, such as a dialog's show, before the next print.
        shadowOf(Looper.getMainLooper()).idle();
        return tapped;
    }

    static List<TextView> shownTexts(View view, List<TextView> texts) {
        // isShown also needs every ancestor to be visible, so texts in hidden panels are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    void print(int step) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("== screen " + step + ": " + toolbar.getTitle() + " / " + toolbar.getSubtitle());
        // Only content_frame is listed here; the toolbar's titles are on the line above.
        for (TextView view : shownTexts(activity.findViewById(R.id.content_frame), new ArrayList<>())) {
            System.out.println("   " + view.getText().toString().replace("\n", "\n   "));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("   [dialog] " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage());
            for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getText().length() > 0) {
                    System.out.println("   [button] " + button.getText());
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs the laid-out window that
        // setup gives.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
