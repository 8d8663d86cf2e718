/*
 * Clears the activity's deleteDialog reference whenever the dialog is dismissed, so the activity
 * keeps no stale dialog, whichever button closed it.
 */
package app.ui.media_detail.callbacks;

import android.content.DialogInterface;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MediaDetailActivity activity;

    public DialogDismissListener(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.deleteDialog = null;
    }
}
