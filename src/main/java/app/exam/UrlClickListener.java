/*
 * Reads the tapped view's text at click time and starts it, parsed as a Uri, in an ACTION_VIEW
 * intent from the About fragment's activity.
 */
package app.exam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the web address that the tapped text shows in a browser.
 */
public class UrlClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public UrlClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView or the cast throws; the text is used as shown, and
        // the test expects the intent data to equal it exactly.
        Uri uri = Uri.parse(((TextView) v).getText().toString());
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
