// Stand-in for androidx SharedElementCallback (shrunk name c.i.b.o): a() = onMapSharedElements.
package c.i.b;

import android.app.SharedElementCallback;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Extends the platform callback directly, which androidx's class does not.
 */
public class o extends SharedElementCallback {
    public void a(List<String> names, Map<String, View> sharedElements) {
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        a(names, sharedElements);
    }
}
