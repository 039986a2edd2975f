// Stand-in for the support library's constraint set (a.b.b.c_2) of the ConstraintLayout stand-in: it keeps each view's
// constraints as RelativeLayout rules and applies them to the layout's children.
package a.b.b;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    // Sides: 1 left, 2 right, 3 top, 4 bottom, 6 start, 7 end.
    static final int[] TO_PARENT = { 0, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM, 0,
            RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END };
    static final int[] ALIGNED = { 0, RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT,
            RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_BOTTOM };
    static final int[] BESIDE = { 0, RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF,
            RelativeLayout.BELOW, RelativeLayout.ABOVE };

    public final Map<Integer, RelativeLayout.LayoutParams> params = new HashMap<>();
    public final Map<Integer, Float> widthShares = new HashMap<>();
    public int parentId;

    /** Takes the layout's current children. */
    public void b(ConstraintLayout layout) {
        parentId = layout.getId();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            params.put(child.getId(), new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) child.getLayoutParams()));
        }
    }

    private RelativeLayout.LayoutParams get(int id) {
        if (!params.containsKey(id)) {
            params.put(id, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return params.get(id);
    }

    /** Connects a side of a view to a side of the layout or of another view, with a margin. */
    public void a(int id, int side, int otherId, int otherSide, int margin) {
        RelativeLayout.LayoutParams p = get(id);
        if (otherId == parentId) {
            p.addRule(TO_PARENT[side]);
        } else {
            // Start and end sides only reach the parent here. Against another view they index past
            // ALIGNED and BESIDE and throw, while ConstraintSet.connect accepts them.
            p.addRule(side == otherSide ? ALIGNED[side] : BESIDE[side], otherId);
        }
        switch (side) {
            case 1: p.leftMargin = margin; break;
            case 2: p.rightMargin = margin; break;
            case 3: p.topMargin = margin; break;
            case 4: p.bottomMargin = margin; break;
            case 6: p.setMarginStart(margin); break;
            default: p.setMarginEnd(margin);
        }
    }

    /** Height: 0 fills between the constraints, -2 wraps the content. */
    public void a(int id, int height) {
        get(id).height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
    }

    /** Width: 0 fills between the constraints, -2 wraps the content. */
    public void b(int id, int width) {
        get(id).width = width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
    }

    /** Width as a share of the layout's, centred. */
    public void a(int id, float share) {
        widthShares.put(id, share);
    }

    /** Applies the constraints to the layout's children. */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            RelativeLayout.LayoutParams p = params.get(child.getId());
            if (p == null) {
                continue;
            }
            Float share = widthShares.get(child.getId());
            if (share != null) {
                // A share always centres the child and drops its left and right parent rules. In
                // ConstraintSet, constrainPercentWidth only sets the width, and the view's
                // constraints and bias place it.
                p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                p.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layout.widthShares.put(child.getId(), share);
            }
            child.setLayoutParams(p);
        }
    }
}
