/*
 * Handles the Next/Finish button. Before the last question it advances currentQuestion and
 * redraws. On the last it marks the session completed, shows the score and navigates to index 0.
 */
package app.exam;

import android.view.View;

public class NextClickListener implements View.OnClickListener {

    public final ExamFragment fragment;
    public NextClickListener(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Example: on question 20 of 20 the else branch runs and reports "Your score is 15 over
        // 20." for fifteen correct answers.
        if (fragment.currentQuestion < fragment.totalQuestions) {
            fragment.currentQuestion++;
            fragment.showQuestion();
        } else {
            fragment.updateStatistics("completed", Integer.toString(fragment.currentQuestion), "");
            String message;
            message = "You reached the end of exam.\n\n Your score is ";
            message += Integer.toString(fragment.score) + " over " + Integer.toString(fragment.totalQuestions) + ".";
            fragment.showMessage("Trial Result", message);
            fragment.app.mainActivity.navigateTo(0, true);
        }
    }

}
