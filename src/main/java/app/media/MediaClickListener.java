/*
 * Opens the detail screen for a tapped item. Repeated taps are debounced, the list and index are
 * handed over through MainActivity's static fields, and the thumbnail is animated as a shared
 * element where the platform supports it. The adapter's context must be a MainActivity, because it
 * is cast to one both for the window transition and for starting the activity.
 */
package app.media;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;

import java.util.Date;

public final class MediaClickListener implements View.OnClickListener {
    public final int position;
    public final MediaAdapter.MediaViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Ignore clicks that come less than a second after the previous one
        if (SystemClock.elapsedRealtime() - holder.adapter.lastClickTime < 1000) {
            return;
        }

        holder.adapter.lastClickTime = SystemClock.elapsedRealtime();
        // The window's exit transition must be a TransitionSet for this cast. Excluding the tapped
        // view keeps it out of the exit animation while it acts as the shared element.
        TransitionSet exitTransition = ((TransitionSet) ((MainActivity) holder.adapter.context).getWindow().getExitTransition());
        exitTransition.excludeTarget(view, true);

        // The position and the whole files list travel through static fields and not through the
        // intent, which carries only the save-status flag.
        MainActivity.selectedPosition = position;
        MainActivity.mediaFiles = holder.adapter.files;

        Bundle extras = new Bundle();
        extras.putBoolean("media_save_status", holder.adapter.saveStatus);
        Intent intent = new Intent(holder.a_4.getContext(), MediaDetailActivity.class)
                .putExtras(extras);

        MainActivity activity = (MainActivity) holder.adapter.context;
        ImageView sharedView = holder.thumbnail;

        String transitionName = sharedView.getTransitionName();
        // On Lollipop and later, the thumbnail and the transition name set in setFile drive a
        // scene transition. Older versions get plain options.
        c.i.b.e_2 options = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? new c.i.b.e_2.a(ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, transitionName))
                : new c.i.b.e_2();

        Log.e("MediaAdapter", "onBind: " + new Date().getTime());
        holder.adapter.context.startActivity(intent, options.a());
    }

    public MediaClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
