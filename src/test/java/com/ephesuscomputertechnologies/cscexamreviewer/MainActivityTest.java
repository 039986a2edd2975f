/*
 * Drives the app under Robolectric from a freshly set-up MainActivity: helpers tap views, pick
 * menu indices and drain the main looper so queued work finishes, find views by content
 * description, and read the bundled SQLite database directly. Each test then walks one area, from
 * the exam flow and the statistics it records to settings, links, sounds, ads and reopening a
 * closed database, checking both the views and the rows written.
 */
package com.ephesuscomputertechnologies.cscexamreviewer;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toolbar;

import app.exam.ExamFragment;
import app.exam.HomeFragment;
import app.exam.StatisticDetailFragment;
import app.exam.StatisticsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens and what they do, each started from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set up anew before each test, showing Home.
     */
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup runs create, start and resume; idling afterwards lets work queued during those
        // finish before any assertion.
        idle();
    }

    void idle() {
        // Runs everything queued on the main looper, such as fragment transactions and view posts,
        // so the screen reflects the last action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(View view) {
        // performClick is false when no click listener ran, so a tap on an inert view fails here
        // instead of doing nothing.
        assertTrue(view.performClick());
        idle();
    }

    void menu(int index) {
        // Calls the handler directly with an item whose id is the screen index, without any real
        // menu.
        activity.onOptionsItemSelected(new RoboMenuItem(index));
        idle();
    }

    Fragment shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    String subtitle() {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle());
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown views with exactly this content description, in screen order. */
    List<TextView> described(String description) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches content descriptions as case-insensitive substrings, so
        // categoryButton would also find every subCategoryButton; the equals check below keeps
        // only exact matches.
        activity.findViewById(R.id.content_frame).findViewsWithText(views, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        List<TextView> found = new ArrayList<>();
        for (View view : views) {
            if (description.equals(view.getContentDescription())) {
                found.add((TextView) view);
            }
        }
        return found;
    }

    List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    TextView withText(String description, String text) {
        for (TextView view : described(description)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        // Fails with the description and text when nothing matches, rather than returning null.
        throw new AssertionError("no " + description + " " + text);
    }

    String query(String sql, String... args) {
        // Gives the first column of the first row, or null when there are no rows; the cursor is
        // closed even if reading throws.
        Cursor cursor = activity.database.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    ExamFragment startExam(String category, String section) {
        // Must start from Home, since it taps btnStartExam, then the category and section, and
        // expects the exam screen to be showing.
        tap(activity.findViewById(R.id.btnStartExam));
        tap(withText("categoryButton", category));
        tap(withText("subCategoryButton", section));
        return (ExamFragment) shown();
    }

    Button option(ExamFragment exam, boolean right) {
        // Looks up the stored answer letter for the question now shown.
        String answer = query("select answer from questions where question_id=?", exam.questionIds.get(exam.currentQuestion));
        for (TextView option : described("optionButton")) {
            // Comparing the match with right picks the first correct option when right is true and
            // the first wrong one when it is false.
            if (option.getTag().equals("option_" + answer) == right) {
                return (Button) option;
            }
        }
        throw new AssertionError();
    }

    int background(View view) {
        // The resource id the background was created from, compared with the red and green rounded
        // drawables.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    void insertStatistic(String uniqueId, String category, String subCategory, String start, String finish, String status, String correct) {
        // The fixed columns give active question 5, question total 5 and incorrect total 1, so
        // each row shows Score : correct/5.
        activity.database.execSQL("insert into statistics (unique_id, question_category, question_sub_category, start, finish, status, active_question_id, question_total, correct_total, incorrect_total) values (?, ?, ?, ?, ?, ?, '5', '5', ?, 1)",
                new Object[] { uniqueId, category, subCategory, start, finish, status, correct });
    }

    List<ViewGroup> statisticRows() {
        // The RecyclerView's first child is taken as the group holding all rows, so the rows are
        // that group's children.
        ViewGroup rows = (ViewGroup) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0);
        List<ViewGroup> found = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            found.add((ViewGroup) rows.getChildAt(i));
        }
        return found;
    }

    String rowText(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsHome() {
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("Start Exam", text(R.id.btnStartExam));
        assertEquals("Statistics", text(R.id.btnStatistics));
        // A missing subtitle would read as the text null, so the empty string expected here means
        // Home sets a subtitle with no characters.
        assertEquals("", subtitle());
    }

    @Test
    public void startExamShowsCategoriesAndSections() {
        tap(activity.findViewById(R.id.btnStartExam));
        assertEquals("Start Exam", subtitle());
        List<String> categories = Arrays.asList("English", "Tagalog", "Numerical & Logical Reasoning", "General Information");
        assertEquals(categories, texts(described("categoryButton")));

        tap(withText("categoryButton", "Tagalog"));
        assertEquals("Tagalog", text(R.id.textViewTitle));
        assertEquals(Arrays.asList("Kasingkahulugan", "Kasalungat", "Wastong Gamit", "Kawikaan", "\u00AB Back"), texts(described("subCategoryButton")));
        // Section buttons replace the category buttons rather than sitting beside them.
        assertTrue(described("categoryButton").isEmpty());
        // Stacked under each other, sections at 90 % of the frame's width and Back at 60 %.
        List<TextView> buttons = described("subCategoryButton");
        int width = activity.findViewById(R.id.buttonFrame).getWidth();
        assertTrue(width > 0);
        for (int i = 1; i < buttons.size(); i++) {
            assertTrue(buttons.get(i).getTop() > buttons.get(i - 1).getBottom());
        }
        // The cast truncates, so a frame 1000 pixels wide gives 900 for a section and 600 for
        // Back.
        assertEquals((int) (width * 0.9f), buttons.get(0).getWidth());
        assertEquals((int) (width * 0.6f), buttons.get(4).getWidth());
        // Equal space left and right, within one pixel for rounding, means Back is centred.
        assertEquals(width - buttons.get(4).getRight(), buttons.get(4).getLeft(), 1);

        tap(withText("subCategoryButton", "\u00AB Back"));
        assertEquals("Categories", text(R.id.textViewTitle));
        assertEquals(categories, texts(described("categoryButton")));
        assertTrue(described("subCategoryButton").isEmpty());
    }

    @Test
    public void examScoresEachAnswerAndRecordsTheResult() {
        ExamFragment exam = startExam("English", "Vocabulary");
        assertEquals("Vocabulary", subtitle());
        assertEquals(5, exam.questionIds.size());
        for (int question = 1; question <= 5; question++) {
            assertEquals("Question : # " + question + " / 5", text(R.id.textViewQuestionNumber));
            // Score before answering: 0 on question 1, 1 on question 2, then one less than the
            // number because question 2 is answered wrongly; question 4, for example, shows 2.
            assertEquals("Score : " + (question <= 2 ? question - 1 : question - 2), text(R.id.textViewScore));
            List<TextView> options = described("optionButton");
            String id = exam.questionIds.get(question);
            // Each comparison gives 0 or 1, so the sum counts the filled option columns; a
            // question with three filled options must show exactly three buttons.
            assertEquals(query("select (option_a<>'')+(option_b<>'')+(option_c<>'')+(option_d<>'')+(option_e<>'') from questions where question_id=?", id), Integer.toString(options.size()));
            for (int i = 0; i < options.size(); i++) {
                // Tags are option_ followed by a letter, and substring(7) keeps that letter;
                // labels are lettered a., b. and on by screen position, not by the stored letter.
                String letter = options.get(i).getTag().toString().substring(7);
                assertEquals("abcde".charAt(i) + ". " + query("select option_" + letter + " from questions where question_id=?", id), options.get(i).getText().toString());
            }
            Button next = activity.getWindow().getDecorView().findViewWithTag("nextButton");
            assertFalse(next.isEnabled());
            // Next stays disabled until an answer is picked and reads Finish on the last question.
            assertEquals(question == 5 ? "Finish" : "Next \u00bb", next.getText().toString());

            Button right = option(exam, true);
            // Only question 2 is answered wrongly, which gives the final 4 of 5.
            if (question == 2) {
                Button wrong = option(exam, false);
                tap(wrong);
                assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
                assertEquals(R.drawable.container_rounded_red, background(wrong));
            } else {
                tap(right);
                assertEquals("Correct", ShadowToast.getTextOfLatestToast());
            }
            // The right option turns green with white text even after a wrong tap, and every
            // option is then disabled.
            assertEquals(R.drawable.container_rounded_green, background(right));
            assertEquals(activity.getColor(R.color.colorWhite), right.getCurrentTextColor());
            for (TextView option : options) {
                assertFalse(option.isEnabled());
            }
            // score after answering: 1 after question 1, still 1 after the wrong question 2, then
            // 2, 3 and 4.
            assertEquals(question == 1 ? 1 : question - 1, (int) exam.score);
            assertTrue(next.isEnabled());
            tap(next);
        }

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Trial Result", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("Your score is 4 over 5."));
        assertTrue(shown() instanceof HomeFragment);
        String row = "select %s from statistics where unique_id='" + exam.sessionId + "'";
        assertEquals("completed", query(String.format(row, "status")));
        // The active question id ends at the last question reached, 5, and the incorrect total
        // counts the one wrong answer.
        assertEquals("5|4|1|5", query(String.format(row, "question_total||'|'||correct_total||'|'||incorrect_total||'|'||active_question_id")));
        assertNotNull(query(String.format(row, "finish")));
    }

    @Test
    public void examOfASectionWithFewerQuestionsThanSetEndsAtItsLast() {
        // Without a per_exam row an exam asks for 20 questions; the section holds 5.
        activity.database.execSQL("delete from settings where set_key='per_exam'");
        ExamFragment exam = startExam("English", "Vocabulary");
        for (int question = 1; question <= 5; question++) {
            assertEquals("Question : # " + question + " / 5", text(R.id.textViewQuestionNumber));
            tap(option(exam, true));
            tap(activity.getWindow().getDecorView().findViewWithTag("nextButton"));
        }
        assertTrue(shown() instanceof HomeFragment);
        // question_total records the 5 actually asked, not the 20 requested.
        assertEquals("completed|5", query("select status||'|'||question_total from statistics"));
    }

    @Test
    public void leavingAnExamAsksFirstAndRecordsItInterrupted() {
        ExamFragment exam = startExam("Tagalog", "Kawikaan");
        tap(option(exam, true));
        tap(activity.getWindow().getDecorView().findViewWithTag("nextButton"));

        menu(21);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // No keeps the same exam object on screen and its row still active.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertSame(exam, shown());
        assertEquals("active", query("select status from statistics"));

        menu(21);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(shown() instanceof StatisticsFragment);
        // Question 2 was shown but not answered, so 1 is the last one reached.
        assertEquals("interrupted|1", query("select status||'|'||active_question_id from statistics"));
    }

    @Test
    public void statisticsListNewestFirstAndMarksActiveRowsInterrupted() {
        // The newer row is active with no finish; opening the list is expected to mark it
        // interrupted and fill finish with its start.
        insertStatistic("old", "4", "1", "2026-01-01 10:00:00", "2026-01-01 10:05:00", "completed", "3");
        insertStatistic("new", "1", "2", "2026-02-01 09:00:00", null, "active", "1");
        tap(activity.findViewById(R.id.btnStatistics));

        assertEquals("Statistics", subtitle());
        List<ViewGroup> rows = statisticRows();
        assertEquals(2, rows.size());
        assertEquals("English", rowText(rows.get(0), R.id.tvCategory));
        assertEquals("Status : interrupted", rowText(rows.get(0), R.id.tvStatus));
        // Score shows correct over the fixed total of 5 set by insertStatistic.
        assertEquals("Score : 1/5", rowText(rows.get(0), R.id.tvScore));
        assertEquals("General Information", rowText(rows.get(1), R.id.tvCategory));
        assertEquals("Status : completed", rowText(rows.get(1), R.id.tvStatus));
        assertEquals("Score : 3/5", rowText(rows.get(1), R.id.tvScore));
        ECTCSCApp app = (ECTCSCApp) activity.getApplication();
        // The shown time is whatever formatDate gives for the stored start, which follows the
        // device's date and time formats.
        assertEquals(app.formatDate(app, "2026-02-01 09:00:00", "yyyy-MM-dd HH:mm:ss"), rowText(rows.get(0), R.id.tvExamDateTime));
        assertEquals("2026-02-01 09:00:00", query("select finish from statistics where unique_id='new'"));
        // Newest is on top, and the rows do not overlap.
        assertTrue(rows.get(0).getBottom() <= rows.get(1).getTop());
    }

    @Test
    public void statisticDetailShowsTheRowAndItsDuration() {
        insertStatistic("short", "3", "2", "2026-03-01 08:00:00", "2026-03-01 08:00:45", "completed", "4");
        insertStatistic("long", "2", "4", "2026-03-02 08:00:00", "2026-03-02 08:02:05", "interrupted", "2");
        menu(21);
        // Rows are newest first, so index 1 is the row inserted first.
        tap(statisticRows().get(1));
        assertTrue(shown() instanceof StatisticDetailFragment);
        assertEquals("Exam Results", subtitle());
        assertEquals("short", text(R.id.tvUniqueId));
        assertEquals("Numerical & Logical Reasoning", text(R.id.tvCategory));
        // Category 3 with section 2 resolves through ECTCSCApp's subCategories.
        assertEquals("Math - Word Problems", text(R.id.tvSubCategory));
        // Finish minus start is 45 seconds, shown as 45 sec.
        assertEquals("45 sec", text(R.id.tvDuration));
        assertEquals("completed", text(R.id.tvStatus));
        assertEquals("5", text(R.id.tvTotalQuestion));
        assertEquals("5", text(R.id.tvAnsweredQuestion));
        assertEquals("4", text(R.id.tvCorrectQuestion));
        assertEquals("1", text(R.id.tvIncorrectQuestion));

        menu(21);
        tap(statisticRows().get(0));
        assertEquals("Kawikaan", text(R.id.tvSubCategory));
        // Two minutes and five seconds shows as 2 min, so leftover seconds are dropped once a
        // whole minute is reached.
        assertEquals("2 min", text(R.id.tvDuration));

        // A row gone since the list was shown opens an empty detail screen.
        menu(21);
        activity.database.execSQL("delete from statistics");
        tap(statisticRows().get(0));
        assertTrue(shown() instanceof StatisticDetailFragment);
        assertEquals("", text(R.id.tvUniqueId));
    }

    @Test
    public void settingsShowSaveAndRuleTheNextExam() {
        // Stored directly so the spinner must show the saved value rather than a default.
        activity.database.execSQL("update settings set set_val='50' where set_key='statistics_history'");
        menu(31);
        assertEquals("Settings", subtitle());
        Switch sound = activity.findViewById(R.id.switchSound);
        Spinner perExam = activity.findViewById(R.id.spinnerPerExam);
        Spinner history = activity.findViewById(R.id.spinnerStatisticsHistory);
        assertTrue(sound.isChecked());
        // Per exam starts at 5, which matches the five questions the exam tests go through.
        assertEquals("5", perExam.getSelectedItem());
        assertEquals("50", history.getSelectedItem());

        sound.setChecked(false);
        // Position 0 of the per-exam list is 3 and position 2 of the history list is All, as the
        // saved values below show.
        perExam.setSelection(0);
        history.setSelection(2);
        tap(activity.findViewById(R.id.buttonSave));
        assertEquals("Saved successfully ...", ShadowToast.getTextOfLatestToast());
        // Ordering by the two tests puts the row matching neither key, the sound row, first, then
        // per_exam, then statistics_history, so the text reads sound, per exam, history.
        assertEquals("off|3|All", query("select group_concat(set_val, '|') from (select set_val from settings order by set_key='statistics_history', set_key='per_exam')"));

        menu(0);
        ExamFragment exam = startExam("General Information", "Constitution");
        // The saved 3 and off apply to the next exam started.
        assertEquals(3, (int) exam.totalQuestions);
        assertEquals("off", exam.sound);
        assertEquals("Question : # 1 / 3", text(R.id.textViewQuestionNumber));
    }

    @Test
    public void aboutLinkOpensTheBrowser() {
        menu(51);
        assertEquals("About Application", subtitle());
        tap(activity.findViewById(R.id.textViewUrlForwarder));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link opened is exactly the shown text.
        assertEquals(text(R.id.textViewUrlForwarder), intent.getDataString());
    }

    @Test
    public void otherAppsPanelsOpenTheStore() {
        menu(41);
        assertEquals("Other Applications", subtitle());
        int[][] panels = { { R.id.layoutLTO, R.id.textViewLTO }, { R.id.layoutNCLEXRN, R.id.textViewNCLEXRN }, { R.id.layoutNCLEXPN, R.id.textViewNCLEXPN } };
        String[] titles = { "LTO Driver Exam Reviewer", "NCLEX RN Exam Reviewer", "NCLEX PN Exam Reviewer" };
        for (int i = 0; i < 3; i++) {
            // Each panel's text starts with its title and a line break.
            assertTrue(text(panels[i][1]).startsWith(titles[i] + "\n"));
            tap(activity.findViewById(panels[i][0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Replacing spaces with %20 matches what Uri.encode gives for these titles, which hold
            // only letters and spaces.
            assertEquals("market://search?q=" + titles[i].replace(" ", "%20"), intent.getDataString());
        }
    }

    @Test
    public void soundPlaysTheAnswersToneWhenOn() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created, so the test can count them and read
        // their state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every source reports a 400 ms duration and no preparation delay, so players can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // Asset file descriptors become data sources named by their start offset, so the expected
        // source is built the same way from openFd.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        ExamFragment exam = startExam("English", "Synonyms");

        tap(option(exam, true));
        assertEquals(1, players.size());
        // A right answer plays definite.mp3, and the player reaches STARTED.
        assertEquals(DataSource.toDataSource("asset at " + activity.getAssets().openFd("sound/definite.mp3").getStartOffset()), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        tap(activity.getWindow().getDecorView().findViewWithTag("nextButton"));
        tap(option(exam, false));
        assertEquals(2, players.size());
        // A wrong answer plays to-the-point.mp3 in a second player.
        assertEquals(DataSource.toDataSource("asset at " + activity.getAssets().openFd("sound/to-the-point.mp3").getStartOffset()), players.get(1).getDataSource());

        // Sound is switched off on the running exam, and the next answer creates no player.
        exam.sound = "off";
        tap(activity.getWindow().getDecorView().findViewWithTag("nextButton"));
        tap(option(exam, true));
        assertEquals(2, players.size());
    }

    @Test
    public void interstitialShowsOnTheThirdQuestionAndBannerLoadsOnline() {
        ExamFragment exam = startExam("Numerical & Logical Reasoning", "Logical Reasoning");
        // The banner already holds a request once the exam starts online.
        assertNotNull(((c.c.b.a.a.e) activity.findViewById(R.id.adView)).request);
        // Four rounds so the check runs before, on and after question 3, the only question where
        // it is expected false.
        for (int question = 1; question <= 4; question++) {
            // A shown ad is used up until the next question loads another.
            assertEquals(question != 3, exam.interstitialAd.a_5.b());
            tap(option(exam, true));
            tap(activity.getWindow().getDecorView().findViewWithTag("nextButton"));
        }
    }

    @Test
    public void offlineExamLoadsNoAds() {
        // With no active network isAdsEnabled is false, so no interstitial is made and the banner
        // gets no request, while the exam itself still runs.
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ExamFragment exam = startExam("English", "Antonyms");
        assertNull(exam.interstitialAd);
        assertNull(((c.c.b.a.a.e) activity.findViewById(R.id.adView)).request);
        assertEquals("Question : # 1 / 5", text(R.id.textViewQuestionNumber));
    }

    @Test
    public void closedDatabaseIsOpenedAgainWithItsRows() {
        insertStatistic("kept", "1", "1", "2026-01-01 10:00:00", "2026-01-01 10:01:00", "completed", "2");
        // Closed behind the activity's back; opening Statistics must still list the row, so the
        // connection has to be reopened on the way.
        activity.database.close();
        menu(21);
        assertEquals(1, statisticRows().size());
        activity.database.close();
        menu(31);
        // Settings too must leave an open connection, and the row survives because the file itself
        // is untouched.
        assertTrue(activity.database.isOpen());
        assertEquals("kept", query("select unique_id from statistics"));
    }
}
