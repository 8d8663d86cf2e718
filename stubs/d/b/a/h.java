// Stand-in for Glide's RequestBuilder (shrunk name d.b.a.h): decodes a file path (a picture, or a
// video's frame) into an ImageView, synchronously, and reports to the listener.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import d.b.a.m.u.r;

public class h extends d.b.a.q.a {
    private Object model;
    private d.b.a.q.e_2 listener;

    public h(b_2 glide, i manager, Class<?> type, Context context) {
    }

    public h y(Object model) {
        this.model = model;
        return this;
    }

    public h x(d.b.a.q.e_2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Decodes on the calling thread, at full size and with no cache, whereas Glide loads off the
     * main thread, scales to the view and caches.
     */
    public void w(ImageView view) {
        String path = String.valueOf(model);
        Bitmap bitmap = null;
        Exception cause = null;
        try {
            if (path.toLowerCase().endsWith(".mp4")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    bitmap = retriever.getFrameAtTime();
                } finally {
                    retriever.release();
                }
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            cause = e;
        }
        d.b.a.q.j.h target = new d.b.a.q.j.h() {};
        if (bitmap == null) {
            r e = new r("Failed to load " + path, cause);
            if (listener == null || !listener.b(e, model, target, true)) view.setImageDrawable(null);
            return;
        }
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        if (listener == null || !listener.a(drawable, model, target, d.b.a.m.a.LOCAL, true)) {
            view.setImageDrawable(drawable);
        }
    }
}
