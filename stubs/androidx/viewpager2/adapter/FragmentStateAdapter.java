// Stand-in for androidx FragmentStateAdapter: ViewPager2 pages (FrameLayouts with generated ids), each
// hosting, through the activity's fragment manager, the fragment createFragment(position) makes once;
// only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c.b.c.j;
import c.m.b.m;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.e_2<RecyclerView.b0> {
    final j activity;
    /**
     * Every fragment made is kept in this map for the adapter's life and is never removed;
     * androidx removes a page's fragment, saving its state, once its view is recycled.
     */
    final Map<Integer, m> fragments = new HashMap<>();
    ViewPager2 pager;

    public FragmentStateAdapter(j activity) {
        this.activity = activity;
    }

    public abstract m createFragment(int position);

    @Override
    public RecyclerView.b0 h(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(View.generateViewId());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.b0(page) {
        };
    }

    @Override
    public void g(RecyclerView.b0 holder, int position) {
        FrameLayout page = (FrameLayout) holder.a_4;
        m f = fragments.computeIfAbsent(position, this::createFragment);
        if (pager == null) {
            pager = (ViewPager2) page.getParent().getParent();
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int current) {
                    fragments.forEach((i, page) -> activity.m().setResumable(page, i == current));
                }
            });
        }
        activity.m().setResumable(f, position == pager.getCurrentItem());
        if (!f.C()) {
            activity.m().addFragment(page, f);
        } else if (f.K != null && f.K.getParent() != page) {
            if (f.K.getParent() instanceof ViewGroup) ((ViewGroup) f.K.getParent()).removeView(f.K);
            page.addView(f.K);
        }
    }
}
