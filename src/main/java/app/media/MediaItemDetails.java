/*
 * Describes one item for the selection library: a() returns the holder's position as given by e(),
 * and b() returns its selection key, the file's absolute path.
 */
package app.media;

import c.s.b.x;

public class MediaItemDetails extends x.a {
    public final MediaAdapter.MediaViewHolder holder;

    public MediaItemDetails(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public int a() {
        return holder.e();
    }

    @Override
    public Object b() {
        try {
            // A position outside the current files list yields a null key instead of an exception.
            return holder.adapter.files.get(holder.e()).getAbsolutePath();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }
}
