/*
 * Maps between list positions and file-path keys, always reading the adapter's current files list.
 */
package app.media;

import androidx.recyclerview.selection.ItemKeyProvider;

public class SelectionHelper extends ItemKeyProvider<String> {
    public final int selectionType;
    public MediaAdapter adapter;

    public SelectionHelper(MediaAdapter adapter) {
        androidx.core.util.Preconditions.g(true);
        // selectionType is fixed at 1, so isSelectionType is true only for 1.
        selectionType = 1;
        this.adapter = adapter;
    }

    public final boolean isSelectionType(int type) {
        return type == selectionType;
    }

    public Object getPath(int position) {
        return adapter.files.get(position).getAbsolutePath();
    }

    /**
     * Scans the list linearly and returns the first match, or -1 when no file has that path, for
     * example after setFiles has replaced the list.
     */
    public int indexOfPath(String path) {
        for(int i=0 ; i<adapter.files.size() ; i++) {
            if(adapter.files.get(i).getAbsolutePath().equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
