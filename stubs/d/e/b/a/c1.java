// Stand-in for ExoPlayer's MediaItem (shrunk name d.e.b.a.c1) with its builder c_2 (field b = uri).
package d.e.b.a;

import android.net.Uri;

public final class c1 {
    final Uri uri;

    c1(Uri uri) {
        this.uri = uri;
    }

    public static final class c_2 {
        public Uri b;

        public c1 a() {
            return new c1(b);
        }
    }
}
