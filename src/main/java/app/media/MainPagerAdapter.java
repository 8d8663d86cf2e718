/*
 * Supplies the pages of a ViewPager2: position 0 gets a new StatusesFragment and every other
 * position a new SavedStatusesFragment.
 */
package app.media;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tydev.whatsstatussaver.R;

import d.c.a.b.b.selection.SavedStatusesFragment;
import app.ui.statuses.StatusesFragment;

import c.b.c.j;
import c.m.b.m;

public class MainPagerAdapter extends FragmentStateAdapter {
    // Tab titles, in page order
    public static final int[] TAB_TITLES = {
            R.string.status,
            R.string.saved
    };

    public MainPagerAdapter(j fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int c() {
        return TAB_TITLES.length;
    }

    @Override
    public m createFragment(int position) {
        return position == 0 ? new StatusesFragment() : new SavedStatusesFragment();
    }

}
