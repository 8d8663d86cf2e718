/*
 * Forwards controller visibility changes on a video page to the host as VIDEO interactions
 * carrying the new visibility value. startPlayback attaches it and pausePlayback removes it, and
 * events are dropped while there is no host.
 */
package app.ui.media_detail.callbacks;

import app.model.MediaType;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

public final class VideoVisibilityListener implements d.e.b.a.q2.k.d_2 {
    public final MediaDetailAdapter.MediaViewHolder holder;

    public VideoVisibilityListener(MediaDetailAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void l(int visibility) {
        MediaDetailAdapter.Host host = holder.adapter.host;
        if (host != null) {
            ((MediaDetailActivity) host).onMediaInteraction(MediaType.VIDEO, visibility);
        }
    }
}
