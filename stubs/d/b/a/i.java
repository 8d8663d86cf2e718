// Stand-in for Glide's RequestManager (shrunk name d.b.a.i): the Glide and context requests start from.
package d.b.a;

import android.content.Context;

public class i {
    public final b_2 f;
    public final Context g;

    public i(b_2 glide, Context context) {
        f = glide;
        g = context;
    }
}
