/*
 * Opens the detail screen for a tapped statistics row. On each click it reads examId from the item
 * at the holder's current position, holder.c(). It stores that value under "exam_id", the key
 * StatisticDetailFragment reads. It then places a new StatisticDetailFragment into
 * R.id.content_frame through a transaction from the adapter's context, which must be an a.b.h.a.j.
 */
package app.exam;

import android.os.Bundle;
import android.view.View;

import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class ExamClickListener implements View.OnClickListener {
    public final ExamStatisticsAdapter adapter;
    public final ExamViewHolder holder;

    public ExamClickListener(ExamStatisticsAdapter examStatisticsAdapter, ExamViewHolder examViewHolder) {
        this.adapter = examStatisticsAdapter;
        this.holder = examViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        a.b.h.a.h statisticDetailFragment = new StatisticDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("exam_id", this.adapter.items.get(this.holder.c()).examId);
        statisticDetailFragment.d(bundle);
        a.b.h.a.b_2 transaction = (a.b.h.a.b_2) ((a.b.h.a.j) this.adapter.context).e().a();
        transaction.a(R.id.content_frame, statisticDetailFragment, null);
        transaction.a(null);
        transaction.a(false);
    }
}
