/*
 * Shows the full result of one exam attempt, chosen by the "exam_id" argument that
 * ExamClickListener stores. It queries the statistics table of app.mainActivity.database. Only
 * when exactly one row matches does it build an ExamStatistic, with formatted start and finish
 * times, a duration worked out from them, and category and sub category names from app.categories
 * and app.subCategories. The statistic's fields then fill the TextViews of fragment_statistic.
 * app.mainActivity must already be set, since its toolbar and database are used directly.
 */
package app.exam;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StatisticDetailFragment extends a.b.h.a.h {
    public ECTCSCApp app;
    public ExamStatistic statistic;
    public View view;

    @Override // a.b.h.a.h
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String duration;
        this.view = inflater.inflate(R.layout.fragment_statistic, container, false);
        this.app = (ECTCSCApp) e().getApplicationContext();
        ((Toolbar) this.app.mainActivity.findViewById(R.id.toolbar)).setSubtitle("Exam Results");
        // When the argument is missing the query looks for exam_id "0".
        Cursor rawQuery = this.app.mainActivity.database.rawQuery("select * from statistics where exam_id=?", new String[]{this.i.getString("exam_id", "0")});
        // Zero or several matches skip this block, which leaves statistic as it was. On a fresh
        // fragment that means null, and the bare layout is returned below.
        if (rawQuery.getCount() == 1) {
            rawQuery.moveToNext();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String start = rawQuery.getString(rawQuery.getColumnIndex("start"));
            String startText = this.app.formatDate(this.app, start, "yyyy-MM-dd HH:mm:ss");
            // If parsing fails, the stack trace is printed and new Date(), the current time, is
            // kept instead.
            Date startDate = new Date();
            try {
                startDate = simpleDateFormat.parse(start);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String finish = rawQuery.getString(rawQuery.getColumnIndex("finish"));
            String finishText = this.app.formatDate(this.app, finish, "yyyy-MM-dd HH:mm:ss");
            Date finishDate = new Date();
            try {
                finishDate = simpleDateFormat.parse(finish);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The difference is in whole seconds and minutes are truncated. Example: a start of
            // 10:00:00 and a finish of 10:02:30 give 150 s, which is shown as "2 min". A
            // difference of 45 s is shown as "45 sec".
            long time = (finishDate.getTime() - startDate.getTime()) / 1000;
            if (time < 60) {
                duration = Long.toString(time) + " sec";
            } else {
                duration = Long.toString(time / 60) + " min";
            }
            // The sub category name comes from the map for this row's question_category, keyed by
            // question_sub_category, whereas the list screen shows the raw id.
            this.statistic = new ExamStatistic(rawQuery.getString(rawQuery.getColumnIndex("exam_id")), rawQuery.getString(rawQuery.getColumnIndex("unique_id")), this.app.categories.get(rawQuery.getString(rawQuery.getColumnIndex("question_category"))), this.app.subCategories.get(rawQuery.getString(rawQuery.getColumnIndex("question_category"))).get(rawQuery.getString(rawQuery.getColumnIndex("question_sub_category"))), startText, finishText, duration, rawQuery.getString(rawQuery.getColumnIndex("status")), rawQuery.getString(rawQuery.getColumnIndex("active_question_id")), rawQuery.getString(rawQuery.getColumnIndex("question_total")), rawQuery.getString(rawQuery.getColumnIndex("correct_total")), rawQuery.getString(rawQuery.getColumnIndex("incorrect_total")));
        }
        rawQuery.close();
        // Without a matched row the TextViews keep their layout defaults.
        if (this.statistic == null) { return this.view; }
        ((TextView) this.view.findViewById(R.id.tvUniqueId)).setText(this.statistic.uniqueId);
        ((TextView) this.view.findViewById(R.id.tvCategory)).setText(this.statistic.getCategory());
        ((TextView) this.view.findViewById(R.id.tvSubCategory)).setText(this.statistic.subCategory);
        ((TextView) this.view.findViewById(R.id.tvStart)).setText(this.statistic.getStart());
        ((TextView) this.view.findViewById(R.id.tvFinish)).setText(this.statistic.finish);
        ((TextView) this.view.findViewById(R.id.tvDuration)).setText(this.statistic.duration);
        ((TextView) this.view.findViewById(R.id.tvStatus)).setText(this.statistic.getStatus());
        ((TextView) this.view.findViewById(R.id.tvTotalQuestion)).setText(this.statistic.getQuestionTotal());
        ((TextView) this.view.findViewById(R.id.tvAnsweredQuestion)).setText(this.statistic.answeredQuestion);
        ((TextView) this.view.findViewById(R.id.tvCorrectQuestion)).setText(this.statistic.getCorrectTotal());
        ((TextView) this.view.findViewById(R.id.tvIncorrectQuestion)).setText(this.statistic.incorrectTotal);
        return this.view;
    }
}
