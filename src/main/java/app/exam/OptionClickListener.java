/*
 * Handles a tap on one answer button. It compares the button's original option letter with the
 * stored answer, then updates score, sound and the statistics row. It then locks every option,
 * marks the right one green and enables the next button. A wrong pick turns red, so both the
 * choice and the correct answer stay visible.
 */
package app.exam;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ephesuscomputertechnologies.cscexamreviewer.R;

import a.b.h.b.a_2;

import java.util.ArrayList;

public class OptionClickListener implements View.OnClickListener {

    public final ExamFragment fragment;
    public final String option;
    public final String answer;
    public OptionClickListener(final ExamFragment fragment, final String option, final String answer) {
        this.fragment = fragment;
        this.option = option;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // ExamFragment.v() reads this flag, so an interruption after answering records the current
        // position.
        fragment.answered = true;
        Button button = ((Button) fragment.rootView.findViewById(v.getId()));
        button.setEnabled(false);
        String status = "active";
        Toast toast;
        // option is the column letter before shuffling, not the shown label, so answer must hold a
        // bare letter such as "c" to match.
        if (option.compareTo(answer) == 0) {
            if (fragment.sound.compareTo("on") == 0) {
                fragment.playSound("correct");
            }
            fragment.score++;
            fragment.updateStatistics(status, Integer.toString(fragment.currentQuestion), "correct");
            button.setBackgroundResource(R.drawable.container_rounded_green);
            button.setTextColor(a_2.a(fragment.app, R.color.colorWhite));
            toast = Toast.makeText(fragment.app, "Correct", Toast.LENGTH_SHORT);
        } else {
            if (fragment.sound.compareTo("on") == 0) {
                fragment.playSound("incorrect");
            }
            fragment.updateStatistics(status, Integer.toString(fragment.currentQuestion), "incorrect");
            button.setBackgroundResource(R.drawable.container_rounded_red);
            button.setTextColor(a_2.a(fragment.app, R.color.colorWhite));
            toast = Toast.makeText(fragment.app, "Incorrect", Toast.LENGTH_SHORT);
        }
        toast.show();

        ArrayList<View> buttons = new ArrayList<>();
        // Every button that showQuestion marked "optionButton" is found.
        fragment.rootView.findViewsWithText(buttons, "optionButton", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (int i = 0; i < buttons.size(); i++) {
            // The exact class-name test accepts only plain Button instances, not subclasses.
            if (buttons.get(i).getClass().getName().compareTo("android.widget.Button") == 0) {
                ((Button) buttons.get(i)).setEnabled(false);
                if (((Button) buttons.get(i)).getTag().toString().compareTo("option_" + answer) == 0) {
                    ((Button) buttons.get(i)).setBackgroundResource(R.drawable.container_rounded_green);
                    ((Button) buttons.get(i)).setTextColor(a_2.a(fragment.app, R.color.colorWhite));
                }
            }
        }
        // The next button was created disabled in showQuestion, so the user must answer before
        // moving on.
        Button nextButton = ((Button) fragment.rootView.findViewWithTag("nextButton"));
        nextButton.setBackgroundResource(R.drawable.container_rounded_white);
        nextButton.setEnabled(true);
    }

}
