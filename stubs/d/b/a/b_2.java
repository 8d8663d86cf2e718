// Stand-in for Glide (shrunk name d.b.a.b_2): the singleton and its request manager look-up.
package d.b.a;

import android.content.Context;

import d.b.a.n.p;

public class b_2 {
    private static b_2 glide;
    public final p k = new p(this);

    public static synchronized b_2 b(Context context) {
        if (glide == null) glide = new b_2();
        return glide;
    }

    public static i d(Context context) {
        return b(context).k.f(context);
    }
}
