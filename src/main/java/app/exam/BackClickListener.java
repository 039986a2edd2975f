/*
 * Click handler for the Back button built in StartExamFragment.showSubCategories; a click redraws
 * the category list through fragment.showCategories.
 */
package app.exam;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final StartExamFragment fragment;

    public BackClickListener(StartExamFragment f){
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.showCategories();
    }
}
