// Stand-in for androidx ItemDetailsLookup (shrunk name c.s.b.x): the item under a touch point.
package c.s.b;

import android.view.MotionEvent;

public abstract class x<K> {
    // a() = getItemDetails
    public abstract a<K> a(MotionEvent e);

    // ItemDetails: a() position, b() selection key
    public abstract static class a<K> {
        public abstract int a();

        public abstract K b();
    }
}
