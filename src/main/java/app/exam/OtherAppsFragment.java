/*
 * Builds a static screen listing three other reviewer apps as tappable cards. Each card's text is
 * set from an HTML string, and its layout gets its own click listener holding this fragment.
 */
package app.exam;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import a.b.h.a.h;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class OtherAppsFragment extends h {

    public ECTCSCApp app;
    /**
     * Keeps the inflated view in a field as well as returning it from a().
     */
    public View view;

    public OtherAppsFragment() { }

    @Override
    public View a(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_otherapps, container, false);
        app = (ECTCSCApp) e().getApplicationContext();

        Toolbar toolbar = (Toolbar) app.mainActivity.findViewById(R.id.toolbar);
        // Replaces the subtitle on the main activity's toolbar, which the home and exam screens
        // also set.
        toolbar.setSubtitle("Other Applications");

        TextView textViewLTO = (TextView) view.findViewById(R.id.textViewLTO);
        // Html.fromHtml turns the <b> and <br /> tags into bold text and line breaks, so the title
        // sits above its feature lines.
        textViewLTO.setText(Html.fromHtml("<b>LTO Driver Exam Reviewer</b><br /><br />. Driver Exam Reviewer<br />. Traffic Signs<br />. Branch offices locator"));

        ConstraintLayout layoutLTO = (ConstraintLayout) view.findViewById(R.id.layoutLTO);
        // The whole card layout, not just its text, receives the click.
        layoutLTO.setOnClickListener(new LtoClickListener(this));

        TextView textViewNCLEXRN = (TextView) view.findViewById(R.id.textViewNCLEXRN);
        // The two nursing cards repeat the same text-then-listener pattern.
        textViewNCLEXRN.setText(Html.fromHtml("<b>NCLEX RN Exam Reviewer</b><br /><br />National Council Licensure Examination for<br />Registered Nurses"));

        ConstraintLayout layoutNCLEXRN = (ConstraintLayout) view.findViewById(R.id.layoutNCLEXRN);
        layoutNCLEXRN.setOnClickListener(new NclexRnClickListener(this));

        TextView textViewNCLEXPN = (TextView) view.findViewById(R.id.textViewNCLEXPN);
        textViewNCLEXPN.setText(Html.fromHtml("<b>NCLEX PN Exam Reviewer</b><br /><br />National Council Licensure Examination for<br />Practical Nurses"));

        ConstraintLayout layoutNCLEXPN = (ConstraintLayout) view.findViewById(R.id.layoutNCLEXPN);
        layoutNCLEXPN.setOnClickListener(new NclexPnClickListener(this));

        return view;

    }

}
