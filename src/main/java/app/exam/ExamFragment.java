/*
 * Runs one quiz session over a random subset of questions from the app's database. a() reads the
 * settings table, picks up to per_exam question ids for the chosen category and sub-category,
 * shows the first question and inserts an "active" statistics row keyed by sessionId.
 * showQuestion() rebuilds the option and next buttons for currentQuestion. OptionClickListener and
 * NextClickListener then drive the session: they change score, answered and currentQuestion, and
 * call updateStatistics and showQuestion again. v() writes an "interrupted" status when the
 * session is left before the last question.
 */
package app.exam;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import a.b.b.c_2;
import a.b.h.a.h;
import a.b.h.b.a_2;
import a.b.h.j.q;

import c.c.b.a.a.g_2;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamFragment extends h {

    /**
     * 1-based position of the shown question and the key into questionIds.
     */
    public Integer currentQuestion;
    /**
     * Starts at 20, is replaced by the per_exam setting, and is lowered to the number of questions
     * actually found.
     */
    public Integer totalQuestions;
    public Integer score;
    public View rootView;
    /**
     * Holds whatever the settings table stores under sound; only "on" lets OptionClickListener
     * call playSound.
     */
    public String sound;
    /**
     * unique_id of this session's statistics row; updateStatistics does nothing while no row
     * matches it.
     */
    public String sessionId;
    /**
     * Reset to false by showQuestion and set true by OptionClickListener; v() uses it to choose
     * the position to record.
     */
    public Boolean answered;
    public ECTCSCApp app;
    public Boolean adsEnabled;
    /**
     * Maps positions 1..n to question_id values in the random order returned by the query.
     */
    public Map<Integer, String> questionIds = new HashMap<>();
    public g_2 interstitialAd;

    public ExamFragment() {
        currentQuestion = 1;
        totalQuestions = 20;
        score = 0;
        sound = "on";
        sessionId = "";
        answered = false;
    }

    /**
     * Sets up the session in a fixed order. Settings come first because per_exam bounds the
     * question query. The question ids come next because showQuestion needs them. The statistics
     * row comes last, once totalQuestions is final.
     */
    @Override
    public View a(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_exam, container, false);
        app = (ECTCSCApp) e().getApplicationContext();

        // Any exception from the open check, initDatabase or the sleep is dropped, and setup
        // continues.
        try {
            if (!app.mainActivity.database.isOpen()) { app.mainActivity.initDatabase(); }
            Thread.sleep(250);
        } catch (Exception ignored) { }

        adsEnabled = app.isAdsEnabled();

        Bundle args = this.i;
        // Both ids default to "0" when absent and are bound as strings in the question query.
        String categoryId = args.getString("category_id", "0");
        String subCategoryId = args.getString("sub_category_id", "0");
        // The toolbar subtitle is the display name looked up by category id, then by sub-category
        // id.
        Map<String, String> subCategories = app.subCategories.get(categoryId);
        String subCategory = subCategories.get(subCategoryId);

        Toolbar toolbar = (Toolbar) app.mainActivity.findViewById(R.id.toolbar);
        toolbar.setSubtitle(subCategory);

        String sql = "select * from settings" ;
        Cursor cursor = app.mainActivity.database.rawQuery(sql, null);
        int rowCount = cursor.getCount();
        if (rowCount > 0) {
            // Each row is a key/value pair. exam_type is matched but ignored, and unknown keys
            // fall through. A non-numeric per_exam value makes parseInt throw.
            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex("set_key"));
                String value = cursor.getString(cursor.getColumnIndex("set_val"));
                switch(key) {
                    case "sound":
                        sound = value;
                        break;
                    case "exam_type":
                        break;
                    case "per_exam":
                        totalQuestions = Integer.parseInt(value);
                        break;
                }
            }
        }
        cursor.close();

        // interstitialAd is created only here, so it stays null when ads are off; showQuestion
        // tests for null before showing it.
        if (adsEnabled) {
            interstitialAd = new g_2(app.mainActivity);
            interstitialAd.a(app.mainActivity.getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
        }

        // random() gives a different subset each session. If fewer rows match, totalQuestions is
        // lowered to the number of ids stored.
        sql = "select * from questions where question_category=? and question_sub_category=? order by random() limit ?";
        cursor = app.mainActivity.database.rawQuery(sql, new String[] { categoryId, subCategoryId, Integer.toString(totalQuestions) });
        rowCount = cursor.getCount();
        int iteration = 0;
        String questionId;
        if (rowCount > 0) {
            while (cursor.moveToNext()) {
                iteration++;
                questionId = cursor.getString(cursor.getColumnIndex("question_id"));
                questionIds.put(iteration, questionId);
            }
        }
        cursor.close();
        // Example: per_exam 20 with only 12 matching rows gives keys 1..12 and totalQuestions 12.
        if (iteration < totalQuestions) { totalQuestions = iteration; }

        showQuestion();

        Date date = new Date();
        String uniqueDate = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        String recordDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        // active_question_id starts as the position 1, not a question_id value; later updates also
        // store positions.
        questionId = Integer.toString(currentQuestion);
        // The 14-digit timestamp, a hyphen and app.randomString(10) form this session's row key.
        sessionId = uniqueDate + "-" + app.randomString(10);
        app.mainActivity.database.execSQL("insert into statistics (unique_id, question_category, question_sub_category, start, status, active_question_id, question_total) values (?, ?, ?, ?, ?, ?, ?)", new String[] { sessionId, categoryId, subCategoryId, recordDate, "active", questionId, Integer.toString(totalQuestions) });

        return rootView;
    }

    /**
     * Writes only when leaving before the last position, so nothing is recorded at the last
     * question or after Finish. An unanswered current question records the previous position:
     * leaving question 5 unanswered stores 4, while leaving it answered stores 5.
     */
    @Override
    public void v() {
        if (currentQuestion < totalQuestions) {
            int recordQuestion = currentQuestion;
            if (!answered) { recordQuestion--; }
            updateStatistics("interrupted", Integer.toString(recordQuestion), "");
        }
        I = true;
    }

    /**
     * Builds a new request on each call and hands it to interstitialAd, so both callers run it
     * only when ads are enabled.
     */
    public final void loadInterstitialAd() {
        c.c.b.a.a.c_2.a_2 builder = new c.c.b.a.a.c_2.a_2();
        builder.a.m = "android_studio:ad_template";
        c.c.b.a.a.c_2 adRequest = builder.a();
        interstitialAd.a_5.a(adRequest.a);
    }

    /**
     * Redraws for currentQuestion on the same optionFrame each time. The previous question's
     * buttons are removed first: options by content description, the next button by tag.
     */
    public final void showQuestion() {

        if (adsEnabled) {
            loadInterstitialAd();
            app.mainActivity.loadAd();
        }

        answered = false;

        TextView textViewScore = ((TextView) rootView.findViewById(R.id.textViewScore));
        textViewScore.setText("Score : " + Integer.toString(score));

        ConstraintLayout optionFrame = ((ConstraintLayout) rootView.findViewById(R.id.optionFrame));
        ArrayList<View> buttons = new ArrayList<>();
        rootView.findViewsWithText(buttons, "optionButton", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (int i = 0; i < buttons.size(); i++) {
            optionFrame.removeView(buttons.get(i));
        }
        View nextButton = rootView.findViewWithTag("nextButton");
        if (nextButton != null) { optionFrame.removeView(nextButton); }

        // Show the loaded interstitial ad on every fourth question.
        if (interstitialAd != null && interstitialAd.a_5.b()) {
            // With 20 questions this shows on questions 3, 7, 11, 15 and 19.
            if ((currentQuestion % 4) == 3 ) {
                interstitialAd.a_5.c();
            }
        }

        // Room for up to five non-empty options plus the next button, which takes the first free
        // slot.
        Button optionButton[] = new Button[6];
        c_2 constraintSet = new c_2();
        constraintSet.b(optionFrame);

        // If the query does not return exactly one row, no buttons are built and the frame stays
        // empty.
        String questionId = questionIds.get(currentQuestion);
        String sql = "select * from questions where question_id=?" ;
        Cursor cursor = app.mainActivity.database.rawQuery(sql, new String[] { questionId });

        if ((cursor != null) && (cursor.getCount() == 1)) {
            cursor.moveToNext();
            String question = cursor.getString(cursor.getColumnIndex("question"));
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            TextView textViewQuestionNumber = ((TextView) rootView.findViewById(R.id.textViewQuestionNumber));
            textViewQuestionNumber.setText("Question : # " + currentQuestion + " / " + Integer.toString(totalQuestions));
            TextView textViewQuestion = ((TextView) rootView.findViewById(R.id.textViewQuestion));
            // The &lt; and &gt; escapes are turned back into angle brackets so stored tags render
            // as markup.
            textViewQuestion.setText(Html.fromHtml(question.replaceAll("&lt;", "<").replaceAll("&gt;", ">")));

            String options[] = { "a", "b", "c", "d", "e" };
            List<String> shuffledOptions = new ArrayList<>(Arrays.asList(options));
            // Columns are shuffled, but labels are handed out in order below, so a shown letter
            // does not reveal the stored one. Example: order c, a, e, b, d with option_e empty
            // labels columns c, a, b, d as a to d.
            Collections.shuffle(shuffledOptions);

            int optionNumber = 0;
            String displayOption;

            for (int i = 0; i < options.length; i++) {
                String option = shuffledOptions.get(i);
                String optionValue = cursor.getString(cursor.getColumnIndex("option_" + option));
                // Empty options use no slot, so optionNumber counts only shown buttons.
                if (optionValue.length() > 0) {
                    displayOption = options[optionNumber];
                    optionButton[optionNumber] = new Button(app);
                    optionButton[optionNumber].setId(q.a());
                    optionButton[optionNumber].setText(displayOption + ". " + optionValue);
                    // The tag keeps the original column letter; OptionClickListener matches it
                    // against answer to mark the correct button.
                    optionButton[optionNumber].setTag("option_" + option);
                    // The next showQuestion call and OptionClickListener both find every option
                    // button through this shared description.
                    optionButton[optionNumber].setContentDescription("optionButton");
                    optionButton[optionNumber].setBackgroundResource(R.drawable.container_rounded_white);
                    optionButton[optionNumber].setGravity(Gravity.LEFT);
                    optionButton[optionNumber].setAllCaps(false);
                    optionButton[optionNumber].setTypeface(Typeface.DEFAULT);
                    optionButton[optionNumber].setTextColor(a_2.a(app, R.color.colorGray));
                    optionFrame.addView(optionButton[optionNumber]);

                    constraintSet.a(optionButton[optionNumber].getId(), 1, optionFrame.getId(), 1, 0);
                    constraintSet.a(optionButton[optionNumber].getId(), 2, optionFrame.getId(), 2, 0);
                    constraintSet.a(optionButton[optionNumber].getId(), -2);
                    constraintSet.b(optionButton[optionNumber].getId(), 0);
                    // The first option is constrained against optionFrame itself, and each later
                    // one against the button before it, so the buttons stack in creation order.
                    if (optionNumber == 0) {
                        constraintSet.a(optionButton[optionNumber].getId(), 3, optionFrame.getId(), 3, 24);
                    } else {
                        constraintSet.a(optionButton[optionNumber].getId(), 3, optionButton[optionNumber-1].getId(), 4, 12);
                    }

                    optionButton[optionNumber].setOnClickListener(new OptionClickListener(this, option, answer));
                    optionNumber++;
                }
            }

            // The next button takes the slot after the last option and is constrained below that
            // option.
            optionButton[optionNumber] = new Button(app);
            optionButton[optionNumber].setId(q.a());
            // At the final position the label reads Finish, and NextClickListener ends the session
            // instead of advancing.
            if (currentQuestion == totalQuestions) {
                optionButton[optionNumber].setText("Finish");
            } else {
                optionButton[optionNumber].setText("Next \u00bb");
            }

            optionButton[optionNumber].setTag("nextButton");
            // This description differs from "optionButton", so option searches skip the next
            // button.
            optionButton[optionNumber].setContentDescription("nextButton");
            optionButton[optionNumber].setBackgroundResource(R.drawable.container_rounded_disabled);

            optionButton[optionNumber].setGravity(Gravity.CENTER);
            optionButton[optionNumber].setAllCaps(true);
            optionButton[optionNumber].setTypeface(Typeface.DEFAULT);
            optionButton[optionNumber].setTextColor(a_2.a(app, R.color.colorGray));
            // Starts disabled; OptionClickListener enables it once an answer is chosen.
            optionButton[optionNumber].setEnabled(false);
            optionFrame.addView(optionButton[optionNumber]);

            constraintSet.a(optionButton[optionNumber].getId(), 7, optionFrame.getId(), 7, 0);
            constraintSet.a(optionButton[optionNumber].getId(), 2, optionFrame.getId(), 2, 0);
            constraintSet.a(optionButton[optionNumber].getId(), -2);
            constraintSet.b(optionButton[optionNumber].getId(), -2);
            constraintSet.a(optionButton[optionNumber].getId(), 3, optionButton[optionNumber-1].getId(), 4, 12);
            optionButton[optionNumber].setOnClickListener(new NextClickListener(this));

        }
        constraintSet.a(optionFrame);
        optionFrame.setConstraintSet(null);
    }

    /**
     * Shows an alert on the main activity with a single OK button that dismisses it.
     */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity);
        final AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DismissDialogListener(this));
        dialog.show();
    }

    /**
     * Updates the row only when exactly one row has sessionId. question is concatenated unquoted,
     * so it must be numeric. Example: ("active", "3", "correct") yields active_question_id=3,
     * correct_total=correct_total+1, status='active'. An empty result leaves both totals
     * unchanged.
     */
    public final void updateStatistics(String status, String question, String result) {
        Date date = new Date();
        String recordDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        String sql = "select * from statistics where unique_id=?" ;
        Cursor cursor = app.mainActivity.database.rawQuery(sql, new String[] { sessionId });
        int rowCount = cursor.getCount();
        if (rowCount == 1) {
            sql = "update statistics set active_question_id=" + question + ", ";
            if (result.compareTo("correct") == 0) {
                sql += "correct_total=correct_total+1, ";
            }
            if (result.compareTo("incorrect") == 0) {
                sql += "incorrect_total=incorrect_total+1, ";
            }
            // Only completed and interrupted stamp the finish time; active updates leave it as it
            // was.
            if ((status.compareTo("completed") == 0) || (status.compareTo("interrupted") == 0)) {
                sql += "finish='" + recordDate + "', ";
            }
            sql += "status='" + status + "' where unique_id='" + sessionId + "'";
            app.mainActivity.database.execSQL(sql);
        }
        cursor.close();
    }

    /**
     * Plays definite.mp3 for "correct" and to-the-point.mp3 for anything else, at half volume.
     * Every path releases the player: at once if the asset cannot be opened or setup throws,
     * otherwise when playback completes.
     */
    public void playSound (String option) {
        String selectedSound;
        if (option.compareTo("correct") == 0) {
            selectedSound = "sound/definite.mp3";
        } else {
            selectedSound = "sound/to-the-point.mp3";
        }

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor bgm = null;
            try {
                bgm = app.getAssets().openFd(selectedSound);
            } catch(Exception e) {
                e.printStackTrace();
            }

            if (bgm != null) {
                mediaPlayer.setDataSource(bgm.getFileDescriptor(), bgm.getStartOffset(), bgm.getLength());
                // The descriptor is closed only after its file, offset and length have been passed
                // to the player.
                bgm.close();

                mediaPlayer.prepare();
                mediaPlayer.setVolume(0.5f, 0.5f);
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            } else {
                mediaPlayer.release();
            }

        } catch(Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

}
