/*
 * A tap on the panel builds a store search link from a fixed title and starts it as an ACTION_VIEW
 * intent through the fragment's activity.
 */
package app.exam;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app store at the NCLEX PN Exam Reviewer app, searched by its title.
 */
public class NclexPnClickListener implements View.OnClickListener {
    public final OtherAppsFragment fragment;
    public NclexPnClickListener(OtherAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://search?q=" + Uri.encode("NCLEX PN Exam Reviewer"));
        // getActivity() gives null once the fragment is detached, so this needs the fragment still
        // attached.
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
