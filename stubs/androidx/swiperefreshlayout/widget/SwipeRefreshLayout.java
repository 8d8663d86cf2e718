// Stand-in for androidx SwipeRefreshLayout: a downward drag past a threshold starts refreshing (a
// dot drawn at the top) and calls the listener. Taps and long presses go to the child untouched.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int touchSlop, trigger;
    OnRefreshListener listener;
    boolean refreshing, pulling;
    float downX, downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) canvas.drawCircle(getWidth() / 2f, trigger / 2f, trigger / 4f, paint);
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

    // Returns whether the gesture is a downward pull; on release past the trigger, refreshes.
    boolean track(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            pulling = false;
        }
        float dy = e.getY() - downY;
        // Any downward drag past the slop starts a pull here, whatever the child's scroll
        // position; androidx starts one only when the child cannot scroll up any further.
        if (!refreshing && dy > touchSlop && dy > Math.abs(e.getX() - downX)) pulling = true;
        if (e.getActionMasked() == MotionEvent.ACTION_UP && pulling && dy > trigger) {
            pulling = false;
            setRefreshing(true);
            if (listener != null) listener.onRefresh();
        }
        return pulling;
    }
}
