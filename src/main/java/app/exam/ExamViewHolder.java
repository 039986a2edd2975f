/*
 * Holds the views of one statistics row, looked up once when the row is created so that binding
 * does not search the layout again. ExamStatisticsAdapter fills the four TextViews on each bind.
 */
package app.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ephesuscomputertechnologies.cscexamreviewer.R;

public class ExamViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryText;
    public LinearLayout container;
    public TextView dateTimeText;
    public TextView scoreText;
    public TextView statusText;

    public ExamViewHolder(View view) {
        super(view);
        this.dateTimeText = (TextView) view.findViewById(R.id.tvExamDateTime);
        this.statusText = (TextView) view.findViewById(R.id.tvStatus);
        this.scoreText = (TextView) view.findViewById(R.id.tvScore);
        this.categoryText = (TextView) view.findViewById(R.id.tvCategory);
        // The whole row is the click target, and the adapter sets a new ExamClickListener on it at
        // every bind.
        this.container = (LinearLayout) view.findViewById(R.id.container);
    }
}
