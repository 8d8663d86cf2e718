// Stand-in for androidx ItemKeyProvider: maps items to selection keys (the subclass says how).
package androidx.recyclerview.selection;

/**
 * Declares no getKey or getPosition, unlike androidx.
 */
public abstract class ItemKeyProvider<K> {
}
