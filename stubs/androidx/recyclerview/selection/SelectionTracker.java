// Stand-in for androidx SelectionTracker: the selected keys of a RecyclerView's items, its Builder
// and the observer told of every change.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import c.s.b.k0;
import c.s.b.x;

public abstract class SelectionTracker<K> {
    public abstract void addObserver(SelectionObserver<K> observer);

    // e() = clearSelection
    public abstract void e();

    // i() = isSelected
    public abstract boolean i(K key);

    // j() = select
    public abstract void j(K key);

    public static class Builder<K> {
        // f: the selection predicate
        public k0 f = new k0();
        final RecyclerView recyclerView;
        final x<K> lookup;

        /**
         * Ignores the id, key provider and storage strategy, which androidx uses for keys and for
         * saving the selection.
         */
        public Builder(String id, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, x<K> lookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.lookup = lookup;
        }

        public SelectionTracker<K> build() {
            return new DefaultSelectionTracker<>(recyclerView, lookup, f);
        }
    }

    public abstract static class SelectionObserver<K> {
        // b() = onSelectionChanged
        public void b() {
        }
    }
}
