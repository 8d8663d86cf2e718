// Stand-in for androidx ViewPager2: child 0 is a RecyclerView holding the pages, each laid out full
// size with only the current one on screen (the others beside it). setCurrentItem or a horizontal
// swipe/fling turns the page and tells the page-change callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /**
     * Only onPageSelected exists here; the library's callback also has onPageScrolled and
     * onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    final RecyclerView pages;
    final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    final Runnable clamp = this::clampToCount;
    final int touchSlop;
    final float flingSpeed;
    int current;
    boolean dragging;
    float downX, downY;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        flingSpeed = 400 * getResources().getDisplayMetrics().density;
        pages = new RecyclerView(context, null);
        pages.setLayoutManager(new RecyclerView.LayoutManager() {
            @Override
            protected int measure(RecyclerView parent, int width, int height) {
                int ws = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int hs = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                for (int i = 0; i < parent.getChildCount(); i++) parent.getChildAt(i).measure(ws, hs);
                return height;
            }

            @Override
            protected void layout(RecyclerView parent, int width, int height) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    int left = (i - current) * width;
                    parent.getChildAt(i).layout(left, 0, left + width, height);
                }
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.e_2 adapter) {
        if (pages.getAdapter() != null) pages.getAdapter().a_4.unregister(clamp);
        current = 0;
        pages.setAdapter(adapter);
        if (adapter != null) adapter.a_4.register(clamp);
    }

    public RecyclerView.e_2 getAdapter() {
        return pages.getAdapter();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page jumps at once and the callback fires at once, whereas
     * ViewPager2 animates when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int n = count();
        if (n == 0) return;
        item = Math.max(0, Math.min(item, n - 1));
        if (item != current) select(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    int count() {
        return pages.getAdapter() == null ? 0 : pages.getAdapter().c();
    }

    void select(int item) {
        current = item;
        pages.requestLayout();
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
    }

    void clampToCount() {
        int n = count();
        if (n > 0 && current >= n) select(n - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    // Returns whether the gesture is a horizontal drag; on release, turns the page if it went far or fast enough.
    boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            dragging = false;
        }
        float dx = e.getX() - downX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) dragging = true;
        if (e.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            float speed = dx * 1000f / Math.max(1, e.getEventTime() - e.getDownTime());
            if (Math.abs(dx) > getWidth() / 3f || Math.abs(speed) > flingSpeed)
                setCurrentItem(current + (dx < 0 ? 1 : -1));
        }
        return dragging;
    }
}
