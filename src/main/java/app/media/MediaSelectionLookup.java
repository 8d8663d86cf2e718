/*
 * Maps a touch event to the item under it. The RecyclerView finds the child view at the event's
 * coordinates, and that view's holder is wrapped in MediaItemDetails.
 */
package app.media;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.s.b.x;

public class MediaSelectionLookup extends x<String> {
    public RecyclerView recyclerView;

    public MediaSelectionLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public x.a<String> a(MotionEvent event) {
        View view = recyclerView.C(event.getX(), event.getY());
        // When no child lies under the point, for example a touch in empty space, this returns
        // null, meaning no item.
        if (view != null) {
            // This cast assumes every holder in the RecyclerView is a MediaViewHolder.
            MediaAdapter.MediaViewHolder viewHolder =
                    (MediaAdapter.MediaViewHolder) recyclerView.K(view);

            return new MediaItemDetails(viewHolder);
        }
        return null;
    }
}
