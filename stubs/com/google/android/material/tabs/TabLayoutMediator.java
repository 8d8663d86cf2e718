// Stand-in for material TabLayoutMediator: one tab per pager page; a tab tap turns the page, a page
// change selects the tab.
package com.google.android.material.tabs;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    private final TabLayout tabLayout;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    public void attach() {
        tabLayout.removeAllViews();
        // Tabs are built once: later adapter changes don't rebuild them, unlike material's
        // mediator, which repopulates on data changes.
        int count = pager.getAdapter().c();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = new TabLayout.Tab(tabLayout.getContext());
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strategy.onConfigureTab(tab, i);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        tabLayout.select(pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.select(position);
            }
        });
    }
}
