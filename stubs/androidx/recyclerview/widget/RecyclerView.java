// Stand-in for androidx RecyclerView: a ViewGroup that creates and binds a holder for every adapter
// item, lets its LayoutManager measure and place them, draws decorations over them and hands touches
// to item-touch listeners. No scrolling, no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    // Adapter: c() count, d() id, h() create holder, g() bind, m() stable ids, e() data changed
    public abstract static class e_2<VH extends b0> {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        public abstract int c();

        public long d(int position) {
            return -1;
        }

        public abstract VH h(ViewGroup parent, int viewType);

        public abstract void g(VH holder, int position);

        // Every item stays bound, so stable ids change nothing here.
        public void m(boolean hasStableIds) {
        }

        public final void e() {
            // Rebinds at once through sync(), while androidx defers the rebind to the next layout
            // pass.
            a_4.b();
        }
    }

    // b() = notifyChanged, d() = notifyItemRangeRemoved; each runs the registered observers
    public static class AdapterDataObservable {
        final List<Runnable> observers = new ArrayList<>();

        public void register(Runnable observer) {
            observers.add(observer);
        }

        public void unregister(Runnable observer) {
            observers.remove(observer);
        }

        public void b() {
            for (Runnable r : new ArrayList<>(observers)) r.run();
        }

        public void d(int positionStart, int itemCount) {
            // Rebinds every item and ignores the range, unlike androidx, which removes just those
            // positions.
            b();
        }
    }

    // ViewHolder: a_4 item view, e() adapter position
    public abstract static class b0 {
        public final View a_4;
        int position = -1;

        public b0(View itemView) {
            a_4 = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        // Measures every child for a parent of this size; returns the height the children need.
        protected abstract int measure(RecyclerView parent, int width, int height);

        protected abstract void layout(RecyclerView parent, int width, int height);
    }

    public abstract static class ItemDecoration {
        protected abstract void draw(Canvas canvas, RecyclerView parent);
    }

    public interface OnItemTouchListener {
        // Sees every event on its way to the items; true takes the rest of the gesture from them.
        boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e);

        void onTouchEvent(RecyclerView parent, MotionEvent e);
    }

    final List<b0> holders = new ArrayList<>();
    final List<ItemDecoration> decorations = new ArrayList<>();
    final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    final Runnable syncer = this::sync;
    e_2 adapter;
    LayoutManager layoutManager;
    OnItemTouchListener touchOwner;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null) this.adapter.a_4.unregister(syncer);
        for (b0 h : holders) h.position = -1;
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) adapter.a_4.register(syncer);
        sync();
    }

    public e_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    // Every item is bound at once, so there is no size to fix and no cache to size.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemViewCacheSize(int size) {
    }

    // g() = addItemDecoration
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    // C() = findChildViewUnder
    public View C(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty)
                return c;
        }
        return null;
    }

    // K() = getChildViewHolder
    public b0 K(View child) {
        for (b0 h : holders) if (h.a_4 == child) return h;
        return null;
    }

    // H() = findViewHolderForAdapterPosition
    public b0 H(int position) {
        // Every item is bound, so any position in range has a holder; androidx returns null for
        // items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // Keeps one holder per item (existing ones reused by index) and rebinds them all.
    @SuppressWarnings("unchecked")
    void sync() {
        int n = adapter == null ? 0 : adapter.c();
        while (holders.size() > n) {
            b0 h = holders.remove(holders.size() - 1);
            h.position = -1;
            removeView(h.a_4);
        }
        while (holders.size() < n) {
            // Always asks for view type 0; androidx first takes the type from getItemViewType.
            b0 h = adapter.h(this, 0);
            holders.add(h);
            addView(h.a_4);
        }
        for (int i = 0; i < n; i++) {
            holders.get(i).position = i;
            adapter.g(holders.get(i), i);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        int content = layoutManager == null ? 0 : layoutManager.measure(this, w, h);
        int mode = MeasureSpec.getMode(heightSpec);
        setMeasuredDimension(w, mode == MeasureSpec.EXACTLY ? h : mode == MeasureSpec.AT_MOST ? Math.min(content, h) : content);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) layoutManager.layout(this, r - l, b - t);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.draw(canvas, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) touchOwner = null;
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                touchOwner = l;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchOwner != null) touchOwner.onTouchEvent(this, e);
        return touchOwner != null;
    }
}
