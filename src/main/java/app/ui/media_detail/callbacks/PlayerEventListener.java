/*
 * Relays two player events for one page: a() starts the activity's postponed enter transition, and
 * h0 copies its flag onto the player view's keep-screen-on setting.
 */
package app.ui.media_detail.callbacks;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

import d.e.b.a.n1;

public class PlayerEventListener implements n1.e_2 {
    public final MediaDetailAdapter.MediaViewHolder holder;

    public PlayerEventListener(MediaDetailAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        ((MediaDetailActivity) holder.adapter.context).startPostponedEnterTransition();
    }

    @Override
    public void h0(boolean keepScreenOn) {
        holder.playerView.setKeepScreenOn(keepScreenOn);
    }
}
