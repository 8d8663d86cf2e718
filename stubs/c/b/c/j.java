// Stand-in for androidx AppCompatActivity (shrunk name c.b.c.j): a fragment-hosting activity whose
// action modes, as AppCompat's, end once: finish() called again while ending does nothing.
package c.b.c;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class j extends c.m.b.p {
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return super.onWindowStartingActionMode(new ActionMode.Callback() {
            boolean ended;

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return callback.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                if (!ended) {
                    ended = true;
                    callback.onDestroyActionMode(mode);
                }
            }
        }, type);
    }
}
