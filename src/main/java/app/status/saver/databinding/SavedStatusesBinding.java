/*
 * Holds the saved page's views: the coordinator root, a frame for the bottom sheet, an inner
 * coordinator, the grid and its pull-to-refresh wrapper. Like the status binding, it only stores
 * what it is given; the saved-page tests reach the grid and the refresh wrapper through it.
 */
package app.status.saver.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_saved_status.
 */
public final class SavedStatusesBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout bottomSheet;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SavedStatusesBinding(CoordinatorLayout rootView, FrameLayout bottomSheet,
                                CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
                                SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
