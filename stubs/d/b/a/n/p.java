// Stand-in for Glide's RequestManagerRetriever (shrunk name d.b.a.n.p): one request manager per context,
// plus the view-to-fragment maps the caller walks.
package d.b.a.n;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import d.b.a.b_2;
import d.b.a.i;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class p {
    public final Map<View, c.m.b.m> k = new HashMap<>();
    public final Map<View, Fragment> l = new HashMap<>();
    // Frame waiter: without hardware bitmaps there is nothing to wait for.
    public final W n = new W();
    private final Map<Context, i> managers = new HashMap<>();
    private final b_2 glide;

    public p(b_2 glide) {
        this.glide = glide;
    }

    public static class W {
        public void a(Activity activity) {
        }
    }

    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void c(Collection<c.m.b.m> fragments, Map<View, c.m.b.m> map) {
        if (fragments == null) return;
        for (c.m.b.m f : fragments) {
            if (f == null || f.K == null) continue;
            map.put(f.K, f);
            c(f.i().L(), map);
        }
    }

    public void b(FragmentManager fm, Map<View, Fragment> map) {
        for (Fragment f : fm.getFragments()) {
            if (f.getView() == null) continue;
            map.put(f.getView(), f);
            b(f.getChildFragmentManager(), map);
        }
    }

    /**
     * Unlike Glide, which rejects a null context and ties loads to lifecycles, this just caches
     * one manager per context.
     */
    public synchronized i f(Context context) {
        i manager = managers.get(context);
        if (manager == null) {
            manager = new i(glide, context);
            managers.put(context, manager);
        }
        return manager;
    }

    public i g(c.m.b.p activity) {
        return f(activity);
    }

    public i e(Activity activity) {
        return f(activity);
    }

    /**
     * Ignores fm, fragment and visible; Glide attaches a lifecycle fragment here.
     */
    public i d(Activity activity, FragmentManager fm, Fragment fragment, boolean visible) {
        return f(activity);
    }

    public i k(Context context, c.m.b.c0 fm, c.m.b.m fragment, boolean visible) {
        return f(context);
    }
}
