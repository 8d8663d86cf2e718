/*
 * Picks the view in the detail pager that takes part in the shared element transition. It looks up
 * the pager's holder at MainActivity.currentPosition and maps the first requested name to the
 * player view for ".mp4" files or to the photo view otherwise. If the pager has moved away from
 * the page it opened on, it clears the map so no element is paired.
 */
package app.ui.media_detail.callbacks;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.i.b.o;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tydev.whatsstatussaver.R;

import java.util.List;
import java.util.Map;

public class MediaSharedElementCallback extends o {
    public final MediaDetailActivity activity;

    public MediaSharedElementCallback(MediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> names, Map<String, View> sharedElements) {

        Log.e("MediaDetailActivity", "onMapSharedElements: ");
        // The pager's first child must be its RecyclerView; the holder is looked up by adapter
        // position.
        RecyclerView.b0 holder =
                ((RecyclerView) activity.binding.viewPager.getChildAt(0))
                        .H(MainActivity.currentPosition);
        // With no holder laid out at that position, the map is left as the caller passed it.
        if (holder == null) return;
        // E.g. opened on page 3 and swiped to page 5: the positions differ, so the map is emptied
        // rather than pairing a view from the wrong page.
        if (MediaDetailActivity.startPosition != MainActivity.currentPosition) {
            sharedElements.clear();
            return;
        }

        // Both the log and the mapping use names.get(0), so names must hold at least one entry.
        Log.e("MediaDetailActivity", "onMapSharedElements: " + (names.get(0)));
        // binds the item layout; both views are required
        View itemView = holder.a_4;
        ConstraintLayout rootLayout = (ConstraintLayout) itemView;
        // missingId tracks the lookup that is about to run, so the exception below names whichever
        // view was absent.
        int missingId = R.id.photoView;
        PhotoView photoView = itemView.findViewById(R.id.photoView);
        if (photoView != null) {
            missingId = R.id.player_view;
            PlayerView playerView = itemView.findViewById(R.id.player_view);
            if (playerView != null) {
                // For a name ending in ".mp4", such as "clip.mp4", the player view is mapped.
                boolean isVideo =
                        MainActivity.mediaFiles.get(MainActivity.currentPosition)
                                .getName().endsWith(".mp4");

                if (isVideo) {
                    sharedElements.put(
                            names.get(0),
                            playerView
                    );
                } else {
                    sharedElements.put(
                            names.get(0),
                            photoView
                    );
                }
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
