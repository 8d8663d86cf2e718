/*
 * Reports a tap on a photo page to the host as an IMAGE interaction, with -1 in place of a
 * visibility value. Without a host the tap is ignored, and any host must be a MediaDetailActivity.
 */
package app.ui.media_detail.callbacks;

import android.view.View;

import app.model.MediaType;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

public final class OpenImageClickListener implements View.OnClickListener {
    public final MediaDetailAdapter.MediaViewHolder holder;

    public OpenImageClickListener(MediaDetailAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailAdapter.Host host = holder.adapter.host;
        if (host != null) {
            ((MediaDetailActivity) host).onMediaInteraction(MediaType.IMAGE, -1);
        }
    }
}
