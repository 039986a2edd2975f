// Stand-in for the support library's LinearLayoutManager: the orientation (0 horizontal, 1 vertical) and order of the
// RecyclerView stand-in's rows.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Not checked; the library throws unless 0 or 1.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
