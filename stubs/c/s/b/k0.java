// Stand-in for androidx SelectionPredicates.createSelectAnything() (shrunk name c.s.b.k0): every key
// may be selected and deselected.
package c.s.b;

public class k0 {
    public boolean canSetStateForKey(Object key, boolean nextState) {
        return true;
    }
}
