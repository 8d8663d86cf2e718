/*
 * Flips the stored volume preference on each click and applies it again to the holder's player and
 * to this button. For example, true becomes false, so the off icon shows and the player is given
 * 0.
 */
package app.ui.media_detail.callbacks;

import android.view.View;
import android.widget.ImageButton;

public final class VolumeToggleListener implements View.OnClickListener {
    public final MediaDetailAdapter.MediaViewHolder holder;
    public final ImageButton button;

    public VolumeToggleListener(MediaDetailAdapter.MediaViewHolder holder,
                                ImageButton button) {
        this.holder = holder;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        boolean isVolumeUp = holder.adapter.preferences.getBoolean(
                "PREF_KEY_IS_VIDEO_VOLUME_UP",
                true
        );
        // apply() updates the in-memory preferences at once, even though it writes to disk later,
        // so the updateVolumeButton call below already reads the new value.
        holder.adapter.preferences.edit()
                .putBoolean("PREF_KEY_IS_VIDEO_VOLUME_UP", !isVolumeUp)
                .apply();

        holder.updateVolumeButton(holder.player, button);
    }
}
