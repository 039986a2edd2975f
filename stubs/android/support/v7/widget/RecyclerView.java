// Stand-in for the support library's RecyclerView, built on ScrollView: the adapter creates and binds one row for each
// item into a LinearLayout that the LinearLayoutManager orders. Rows are built again for a new adapter or layout
// manager; none is recycled.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are built once for each adapter, so a fixed size changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) { }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        buildRows();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        buildRows();
    }

    private void buildRows() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        // Any layout manager other than LinearLayoutManager fails this cast, while RecyclerView
        // accepts any.
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(manager.orientation);
        addView(rows);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type here is always 0; RecyclerView passes the adapter's getItemViewType
            // for each position.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView, manager.reverseLayout ? 0 : i);
        }
    }

    /** A short description of the view with its adapter and layout manager. */
    public String l() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager;
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class LayoutManager { }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position that the holder was last bound to. */
        public final int c() {
            return position;
        }
    }
}
