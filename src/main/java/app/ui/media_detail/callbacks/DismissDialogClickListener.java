/*
 * Closes the activity's delete dialog without deleting anything; deleteDialog must still be
 * non-null when this click arrives.
 */
package app.ui.media_detail.callbacks;

import android.view.View;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MediaDetailActivity activity;

    public DismissDialogClickListener(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
