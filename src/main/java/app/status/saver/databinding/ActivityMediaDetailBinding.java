/*
 * Inflates the detail screen's layout and keeps its root, bottom navigation bar and pager as
 * fields, so the activity reaches them without further id lookups.
 */
package app.status.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tydev.whatsstatussaver.R;

/**
 * View binding of activity_media_detail.
 */
public final class ActivityMediaDetailBinding {
    public final View root;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager2 viewPager;

    public ActivityMediaDetailBinding(View root, BottomNavigationView bottomNavigation,
                                      ViewPager2 viewPager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    public static ActivityMediaDetailBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from inflation; the caller attaches it
        // through setContentView.
        View root = inflater.inflate(R.layout.activity_media_detail, null, false);
        // findViewById yields null for an id the layout lacks, and that field then stays null.
        return new ActivityMediaDetailBinding(root, root.findViewById(R.id.bottom_navigation),
                root.findViewById(R.id.view_pager));
    }
}
