/*
 * Forwards bottom navigation item selections to the media detail activity, so the boolean returned
 * by the activity's own handler decides whether the tapped item is shown as selected.
 */
package app.ui.media_detail.callbacks;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityRef implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MediaDetailActivity activity;

    public ActivityRef(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return activity.onNavigationItemSelected(item);
    }
}
