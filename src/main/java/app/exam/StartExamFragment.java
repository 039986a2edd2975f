/*
 * Builds the exam start screen as two levels of buttons inside the buttonFrame ConstraintLayout:
 * categories from app.categories, then the sub-categories of a chosen category from
 * app.subCategories. a() inflates the view, sets app and the toolbar subtitle, and draws the
 * category list. A category button's listener calls showSubCategories, which swaps the category
 * buttons for that category's sub-category buttons plus a Back button, and Back calls
 * showCategories to swap them back. Each sub-category button's listener calls startQuiz, which
 * places a new ExamFragment carrying the chosen ids. The two button kinds are told apart only by
 * their content descriptions, categoryButton and subCategoryButton.
 */
package app.exam;

import a.b.b.c_2;
import a.b.h.a.A;
import a.b.h.a.h;
import a.b.h.j.q;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;
import com.ephesuscomputertechnologies.cscexamreviewer.R;

import java.util.ArrayList;
import java.util.Map;

public class StartExamFragment extends h {

    /**
     * Both fields are set in a(); every other method here reads views and data through them, so
     * none may run before a().
     */
    public View rootView;
    public ECTCSCApp app;

    /**
     * id is the key of the clicked category; its name from app.categories becomes the title.
     */
    public final void showSubCategories(String id){

        // Content descriptions are matched case-insensitively by substring, so this also removes sub-category buttons
        ArrayList<View> allTagsButton = new ArrayList<View>();
        rootView.findViewsWithText(allTagsButton, "categoryButton", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(R.id.buttonFrame);
        for (int i=0; i<allTagsButton.size(); i++){
            layout.removeView(allTagsButton.get(i));
        }

        String value = app.categories.get(id);
        TextView textView = rootView.findViewById(R.id.textViewTitle);
        textView.setText(value);

        c_2 set = new c_2();
        set.b(layout);
        // id must be a key of subCategories. Otherwise sections is null and the next line throws.
        Map<String, String> sections = app.subCategories.get(id);
        // One slot per sub-category plus one for Back; after the loop i equals sections.size(),
        // the Back button's index. For example, 3 sub-categories give an array of 4 with Back at
        // index 3.
        Button[] buttons = new Button[sections.size()+1];
        int i = 0;
        // Buttons appear in the map's iteration order; each one keeps its sub-category key both as
        // its tag and in its listener.
        for (Map.Entry<String, String> entry: sections.entrySet()) {
            String key = entry.getKey();
            value = entry.getValue();
            buttons[i] = new Button(app);
            buttons[i].setId(q.a());
            buttons[i].setText(value);
            buttons[i].setTag(key);
            // showCategories searches for this description when it clears this level.
            buttons[i].setContentDescription("subCategoryButton");
            layout.addView(buttons[i]);
            set.a(buttons[i].getId(), 1, layout.getId(), 1, 0);
            set.a(buttons[i].getId(), 2, layout.getId(), 2, 0);
            set.a(buttons[i].getId(), -2);
            set.b(buttons[i].getId(), 0);
            set.a(buttons[i].getId(), 0.9f);
            // The first button is tied to the layout's id with 10, and every later one to the
            // previous button's id with 6.
            if (i == 0) {
                set.a(buttons[i].getId(), 3, layout.getId(), 3, 10);
            } else {
                set.a(buttons[i].getId(), 3, buttons[i - 1].getId(), 4, 6);
            }
            // The listener captures both ids now, so a later click does not read the title or the
            // tags.
            buttons[i].setOnClickListener(new SubCategoryClickListener(this, id, key));
            i++;
        }

        // Back reuses the subCategoryButton description, so it is removed along with the
        // sub-category buttons; it uses 0.6f and 30 in place of 0.9f and 6, and it refers to
        // buttons[i - 1], the last sub-category button.
        buttons[i] = new Button(app);
        buttons[i].setId(q.a());
        buttons[i].setText("\u00AB Back");
        buttons[i].setTag("Back");
        buttons[i].setContentDescription("subCategoryButton");
        layout.addView(buttons[i]);
        set.a(buttons[i].getId(), 1, layout.getId(), 1, 0);
        set.a(buttons[i].getId(), 2, layout.getId(), 2, 0);
        set.a(buttons[i].getId(), -2);
        set.b(buttons[i].getId(), 0);
        set.a(buttons[i].getId(), 0.6f);
        set.a(buttons[i].getId(), 3, buttons[i - 1].getId(), 4, 30);
        buttons[i].setOnClickListener(new BackClickListener(this));

        set.a(layout);
        layout.setConstraintSet(null);

    }

    /**
     * Called by SubCategoryClickListener; the two ids go to the new ExamFragment in a Bundle under
     * category_id and sub_category_id.
     */
    public final void startQuiz(String categoryId, String subCategoryId){

        h someFragment = new ExamFragment();
        // The same name marks the back stack entry and tags the fragment.
        String tag = "12";
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putString("sub_category_id", subCategoryId);
        someFragment.d(args);
        A transaction = app.mainActivity.e().a();
        transaction.a(tag);
        transaction.a(R.id.content_frame, someFragment, tag);
        transaction.a();

    }

    /**
     * Called from a() and by the Back button. Category buttons were already removed by
     * showSubCategories, so only the sub-category level needs clearing here.
     */
    public final void showCategories(){

        ArrayList<View> allTagsButton = new ArrayList<View>();
        // Unlike the search in showSubCategories, subCategoryButton is not a substring of
        // categoryButton, so this search would not catch category buttons.
        rootView.findViewsWithText(allTagsButton, "subCategoryButton", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(R.id.buttonFrame);
        for (int i=0; i<allTagsButton.size(); i++){
            layout.removeView(allTagsButton.get(i));
        }

        TextView textView = rootView.findViewById(R.id.textViewTitle);
        textView.setText("Categories");

        c_2 set = new c_2();
        set.b(layout);
        // Sized exactly to the category count, because this level has no Back button.
        Button[] buttons = new Button[app.categories.size()];
        int i = 0;
        for (Map.Entry<String, String> entry: app.categories.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buttons[i] = new Button(app);
            buttons[i].setId(q.a());
            buttons[i].setText(value);
            buttons[i].setTag(key);
            buttons[i].setContentDescription("categoryButton");
            layout.addView(buttons[i]);
            set.a(buttons[i].getId(), 1, layout.getId(), 1, 0);
            set.a(buttons[i].getId(), 2, layout.getId(), 2, 0);
            set.a(buttons[i].getId(), -2);
            set.b(buttons[i].getId(), 0);
            set.a(buttons[i].getId(), 0.9f);
            if (i == 0) {
                set.a(buttons[i].getId(), 3, layout.getId(), 3, 10);
            } else {
                set.a(buttons[i].getId(), 3, buttons[i - 1].getId(), 4, 6);
            }
            // Each category button carries its own key, which later selects its entry in
            // app.subCategories.
            buttons[i].setOnClickListener(new CategoryClickListener(this, key));
            i++;
        }

        set.a(layout);
        layout.setConstraintSet(null);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_startexam, container, false);
        rootView = v;

        app = (ECTCSCApp)e().getApplicationContext();
        Toolbar tbMain = (Toolbar) app.mainActivity.findViewById(R.id.toolbar);
        tbMain.setSubtitle("Start Exam");

        // Must run after app is set, because it reads app.categories.
        showCategories();
        return rootView;
    }

}
