/*
 * Click handler that only dismisses the activity's exitDialog, unlike DismissClickListener, which
 * also calls a further member afterwards.
 */
package app.media;

import android.view.View;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;

public final class DialogCancelListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
    }

    public DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }
}
