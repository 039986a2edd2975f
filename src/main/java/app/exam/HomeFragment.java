/*
 * Builds the home screen: inflates fragment_home, sets its background and wires two buttons to
 * listeners that ask the main activity to navigate.
 */
package app.exam;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import a.b.h.a.h;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class HomeFragment extends h {

    public ECTCSCApp app;

    public HomeFragment() { }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        app = (ECTCSCApp) e().getApplicationContext();

        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        rootView.setBackgroundResource(R.drawable.background_bg1);

        Toolbar toolbar = (Toolbar) app.mainActivity.findViewById(R.id.toolbar);
        // Clears any subtitle left on the shared toolbar, such as the sub-category name
        // ExamFragment sets.
        toolbar.setSubtitle("");

        Button button = ((Button) rootView.findViewById(R.id.btnStartExam));
        // Start exam leads to navigateTo(11, false) and statistics to navigateTo(21, false),
        // through these listeners.
        button.setOnClickListener(new StartExamClickListener(this));

        button = ((Button) rootView.findViewById(R.id.btnStatistics));
        button.setOnClickListener(new StatisticsClickListener(this));

        return rootView;

    }

}
