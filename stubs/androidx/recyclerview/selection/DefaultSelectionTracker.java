// Stand-in for androidx DefaultSelectionTracker: holds the selected keys (a) and installs the gestures
// on its RecyclerView: a long press selects the item under it; while anything is selected a tap
// toggles the item instead of clicking it.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import c.s.b.k0;
import c.s.b.x;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Installs its own gesture detection, unlike androidx, where the Builder wires touch handling
 * around the tracker.
 */
public class DefaultSelectionTracker<K> extends SelectionTracker<K> implements RecyclerView.OnItemTouchListener {
    public final LinkedHashSet<K> a = new LinkedHashSet<>();
    final List<SelectionObserver<K>> observers = new ArrayList<>();
    final RecyclerView recyclerView;
    final x<K> lookup;
    final k0 predicate;
    final GestureDetector detector;
    boolean longPressed, tapped;

    DefaultSelectionTracker(RecyclerView recyclerView, x<K> lookup, k0 predicate) {
        this.recyclerView = recyclerView;
        this.lookup = lookup;
        this.predicate = predicate;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                K key = keyAt(e);
                longPressed = key != null;
                if (longPressed) j(key);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                K key = a.isEmpty() ? null : keyAt(e);
                tapped = key != null;
                if (tapped) {
                    if (!a.contains(key)) j(key);
                    else if (predicate.canSetStateForKey(key, false) && a.remove(key)) changed();
                }
                return tapped;
            }
        });
        detector.setOnDoubleTapListener(null);
        recyclerView.addOnItemTouchListener(this);
    }

    K keyAt(MotionEvent e) {
        x.a<K> details = lookup.a(e);
        return details == null ? null : details.b();
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    @Override
    public void e() {
        if (a.isEmpty()) return;
        a.clear();
        changed();
    }

    @Override
    public boolean i(K key) {
        return a.contains(key);
    }

    @Override
    public void j(K key) {
        if (predicate.canSetStateForKey(key, true) && a.add(key)) changed();
    }

    void changed() {
        for (SelectionObserver<K> o : new ArrayList<>(observers)) o.b();
        // Rebinds the whole adapter on every change; androidx notifies only the changed items,
        // with a selection payload.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().e();
    }

    // After a long press, or a tap that toggled, the item view gets the gesture cancelled: no click.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) longPressed = false;
        tapped = false;
        detector.onTouchEvent(e);
        return longPressed || tapped;
    }

    @Override
    public void onTouchEvent(RecyclerView parent, MotionEvent e) {
        detector.onTouchEvent(e);
    }
}
