/*
 * RecyclerView adapter that shows one ExamStatistic per row of recyclerview_row_item_statistic.
 * items is kept by reference rather than copied, so the count and the bound rows follow the
 * caller's list. ExamClickListener reads that same list by position. The context must be an
 * a.b.h.a.j, because the click listener casts it to one to start the detail fragment transaction.
 */
package app.exam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ephesuscomputertechnologies.cscexamreviewer.R;

import java.util.List;

public class ExamStatisticsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ExamStatistic> items;

    public ExamStatisticsAdapter(Context context, List<ExamStatistic> list) {
        this.context = context;
        this.items = list;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExamViewHolder examViewHolder = (ExamViewHolder) viewHolder;
        ExamStatistic examStatistic = this.items.get(position);
        String start = examStatistic.getStart();
        String status = examStatistic.getStatus();
        // Example: getCorrectTotal "7" and getQuestionTotal "10" are shown as "Score : 7/10".
        String score = examStatistic.getCorrectTotal() + "/" + examStatistic.getQuestionTotal();
        String category = examStatistic.getCategory();
        examViewHolder.dateTimeText.setText(start);
        examViewHolder.statusText.setText("Status : " + status);
        examViewHolder.scoreText.setText("Score : " + score);
        examViewHolder.categoryText.setText(category);
        // A new listener is set on every bind. It looks up the row position when clicked rather
        // than using position.
        examViewHolder.container.setOnClickListener(new ExamClickListener(this, examViewHolder));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself, and the
        // parent only supplies layout params.
        return new ExamViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_row_item_statistic, viewGroup, false));
    }
}
