/*
 * Handles both callbacks of a photo load request, and each one starts the activity's postponed
 * enter transition, so the transition is released whichever callback the load ends with. The
 * holder gives access to the activity through its adapter's context.
 */
package app.ui.media_detail.callbacks;

import android.util.Log;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

import d.b.a.m.u.r;

import java.util.Date;

public class ImageLoadListener implements d.b.a.q.e_2 {
    public final MediaDetailAdapter.MediaViewHolder holder;
    public final long startTime;

    public ImageLoadListener(final MediaDetailAdapter.MediaViewHolder holder, final long startTime) {
        this.holder = holder;
        this.startTime = startTime;
    }

    @Override
    public boolean b(r e, Object model, d.b.a.q.j.h target, boolean isFirstResource) {
        ((MediaDetailActivity) holder.adapter.context).startPostponedEnterTransition();
        return false;
    }

    @Override
    public boolean a(Object resource, Object model,
                     d.b.a.q.j.h target, d.b.a.m.a dataSource, boolean isFirstResource) {
        ((MediaDetailActivity) holder.adapter.context).startPostponedEnterTransition();
        // Logs the milliseconds since startTime, which the adapter takes just before resolving the
        // request; e.g. a start of 1000 and a ready time of 1250 logs duration = 250.
        Log.e("MediaDetailViewPagerAda", "onResourceReady: "
                + "duration = "
                + (
                (new Date()).getTime() - startTime)
        );
        return false;
    }
}
