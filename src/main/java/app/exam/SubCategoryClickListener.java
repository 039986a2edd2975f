package app.exam;

import android.view.View;

/**
 * Carries the category id and section key so a tap starts the quiz for that pair.
 */
public class SubCategoryClickListener implements View.OnClickListener {

    public final String content_id;
    public final String id;
    public final StartExamFragment fragment;

    public SubCategoryClickListener(StartExamFragment f, String content_id, String id){
        this.content_id = content_id;
        this.id = id;
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        fragment.startQuiz(content_id, id);

    }
}
