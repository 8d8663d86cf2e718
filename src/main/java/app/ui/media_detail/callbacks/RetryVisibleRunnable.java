/*
 * Looks up the pager holder at MainActivity.currentPosition, records it as the activity's current
 * holder and starts its playback. If that holder is not laid out yet, it posts a fresh copy of
 * itself to the same handler and retries until a holder exists.
 */
package app.ui.media_detail.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

public final class RetryVisibleRunnable implements Runnable {
    public final MediaDetailActivity activity;
    public final Handler handler;

    public RetryVisibleRunnable(MediaDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        RecyclerView rv = ((RecyclerView) activity.binding.viewPager.getChildAt(0));
        int currentVisible = MainActivity.currentPosition;
        // The cast expects the pager's RecyclerView to be fed by MediaDetailAdapter.
        MediaDetailAdapter.MediaViewHolder holder = (MediaDetailAdapter.MediaViewHolder) rv.H(currentVisible);
        // Set before the null check, so currentHolder is null while the retries are still pending.
        activity.currentHolder = holder;
        if (holder != null) {
            holder.startPlayback();
        } else {
            // the holder is not laid out yet, try again on the next loop
            handler.post(new RetryVisibleRunnable(activity, handler));
        }
    }

}
