// Stand-in for Glide's Util (shrunk name d.b.a.s.j): h() = not on the main thread.
package d.b.a.s;

import android.os.Looper;

public class j {
    public static boolean h() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
