// Stand-in for the support library's ConstraintLayout, built on RelativeLayout: a.b.b.c_2 turns the constraints into
// RelativeLayout rules, and a width given as a share of the layout's is applied when measuring.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import a.b.b.c_2;

import java.util.HashMap;
import java.util.Map;

public class ConstraintLayout extends RelativeLayout {
    /** Shares of the layout's width, by child id. */
    public final Map<Integer, Float> widthShares = new HashMap<>();

    /**
     * Only this constructor exists; the library's ConstraintLayout also has one taking just a
     * Context.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies a set to the children; null clears it and leaves what was applied. */
    public void setConstraintSet(c_2 set) {
        if (set != null) {
            set.a(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Float share = widthShares.get(child.getId());
            if (share != null) {
                child.getLayoutParams().width = (int) (width * share);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
