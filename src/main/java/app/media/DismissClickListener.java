/*
 * Click handler that first dismisses the activity's exitDialog and then calls b on the activity's
 * k field, always in that order.
 */
package app.media;

import android.view.View;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.k.b();
    }

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
