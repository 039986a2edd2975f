/*
 * Lists every stored exam attempt, newest start first. Before loading, it closes out attempts left
 * open. Each statistics row with no finish or with status 'active' is set to 'interrupted', and a
 * row with no finish also gets finish set to its start. It then reads all rows into ExamStatistic
 * objects and gives them to an ExamStatisticsAdapter on a vertical LinearLayoutManager. The
 * database on app.mainActivity is reopened first if it is closed.
 */
package app.exam;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends a.b.h.a.h {
    public ECTCSCApp app;
    public ExamStatistic statistic;
    public List<ExamStatistic> statistics;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Override // a.b.h.a.h
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
        this.app = (ECTCSCApp) e().getApplicationContext();
        ((Toolbar) this.app.mainActivity.findViewById(R.id.toolbar)).setSubtitle("Statistics");
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // The RecyclerView's own size does not depend on the adapter's contents, so item changes
        // need no relayout of the list itself.
        this.recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
        this.layoutManager = new LinearLayoutManager(this.app, 1, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        if (!this.app.mainActivity.database.isOpen()) {
            this.app.mainActivity.openDatabase();
        }
        // Each matching row is updated by its unique_id while this cursor is still open.
        Cursor staleRows = this.app.mainActivity.database.rawQuery("select * from statistics where finish is NULL or status='active'", null);
        this.statistics = new ArrayList<>();
        if (staleRows.getCount() > 0) {
            while (staleRows.moveToNext()) {
                String finish = staleRows.getString(staleRows.getColumnIndex("finish"));
                // A null finish is turned into "" so the isEmpty check below covers both cases.
                if (finish == null) {
                    finish = "";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("update statistics set status='interrupted' ");
                // With an empty finish the statement reads "update statistics set
                // status='interrupted' , finish=start where unique_id=?".
                sb.append(finish.isEmpty() ? ", finish=start " : "");
                sb.append("where unique_id=?");
                String sql = sb.toString();
                this.app.mainActivity.database.execSQL(sql, new Object[]{staleRows.getString(staleRows.getColumnIndex("unique_id"))});
            }
        }
        staleRows.close();
        // Ordering is by the stored start text, which is newest first when start is stored as
        // yyyy-MM-dd HH:mm:ss, the pattern used to format it here.
        Cursor rows = this.app.mainActivity.database.rawQuery("select * from statistics order by start desc", null);
        this.statistics = new ArrayList<>();
        if (rows.getCount() > 0) {
            while (rows.moveToNext()) {
                String start = rows.getString(rows.getColumnIndex("start"));
                String startText = this.app.formatDate(this.app, start, "yyyy-MM-dd HH:mm:ss");
                String category = this.app.categories.get(rows.getString(rows.getColumnIndex("question_category")));
                // The raw sub category id is kept, unlike the detail screen, which looks up its
                // name.
                String subCategory = rows.getString(rows.getColumnIndex("question_sub_category"));
                String finish = rows.getString(rows.getColumnIndex("finish"));
                // Start is formatted but finish is stored raw, and duration is given as "0". The
                // adapter shows neither finish nor duration.
                this.statistic = new ExamStatistic(rows.getString(rows.getColumnIndex("exam_id")), rows.getString(rows.getColumnIndex("unique_id")), category, subCategory, startText, finish, "0", rows.getString(rows.getColumnIndex("status")), rows.getString(rows.getColumnIndex("active_question_id")), rows.getString(rows.getColumnIndex("question_total")), rows.getString(rows.getColumnIndex("correct_total")), rows.getString(rows.getColumnIndex("incorrect_total")));
                this.statistics.add(this.statistic);
            }
        }
        rows.close();
        // h() must be an a.b.h.a.j, because ExamClickListener casts the adapter's context back to
        // that type.
        this.recyclerView.setAdapter(new ExamStatisticsAdapter((a.b.h.a.j) h(), this.statistics));
        return rootView;
    }
}
