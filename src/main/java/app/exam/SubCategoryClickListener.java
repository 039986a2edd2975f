/*
 * Click handler for one sub-category button: it holds the category and sub-category ids captured
 * when the button was built and passes both to the fragment's startQuiz, which opens the exam.
 */
package app.exam;

import android.view.View;

public class SubCategoryClickListener implements View.OnClickListener {

    public final String categoryId;
    public final String subCategoryId;
    public final StartExamFragment fragment;

    public SubCategoryClickListener(StartExamFragment f, String categoryId, String subCategoryId){
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        fragment.startQuiz(categoryId, subCategoryId);

    }
}
