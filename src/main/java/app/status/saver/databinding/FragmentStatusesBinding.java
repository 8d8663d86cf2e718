/*
 * Holds the status page's views: a root layout, an inner layout, the grid and its pull-to-refresh
 * wrapper. It looks nothing up itself; whoever inflates the layout passes the views in.
 */
package app.status.saver.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_statuses.
 */
public final class FragmentStatusesBinding {
    public final LinearLayout rootView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentStatusesBinding(LinearLayout rootView, LinearLayout linearLayout,
                                   RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
