/*
 * When the dialog it listens to is dismissed, clears the activity's exitDialog field, so the
 * activity stops holding that dialog; the dialogInterface argument is ignored.
 */
package app.media;

import android.content.DialogInterface;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.exitDialog = null;
    }

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }
}
