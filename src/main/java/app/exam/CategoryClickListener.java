/*
 * Click handler for one category button: it keeps that category's id and, on click, asks the
 * fragment to show that category's sub-categories.
 */
package app.exam;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {

    public final String id;
    public final StartExamFragment fragment;

    public CategoryClickListener(StartExamFragment f, String id){
        this.id = id;
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.showSubCategories(id);
    }
}
