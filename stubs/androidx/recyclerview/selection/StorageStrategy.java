// Stand-in for androidx StorageStrategy: the key type a selection holds (String keys here).
package androidx.recyclerview.selection;

public abstract class StorageStrategy<K> {
    public static class StringStorage extends StorageStrategy<String> {
    }
}
