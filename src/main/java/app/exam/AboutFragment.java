package app.exam;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class AboutFragment extends a.b.h.a.h {
    public ECTCSCApp app;

    @Override // a.b.h.a.h
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // The toolbar is looked up through app.mainActivity, which must be set before this view
        // is created. Clicks on the URL text go to UrlClickListener.
        this.app = (ECTCSCApp) e().getApplicationContext();
        ((Toolbar) this.app.mainActivity.findViewById(R.id.toolbar)).setSubtitle("About Application");
        ((TextView) rootView.findViewById(R.id.textViewUrlForwarder)).setOnClickListener(new UrlClickListener(this));
        return rootView;
    }
}
