/*
 * Posts a LoadStatusesRunnable to the fragment's handler on each directory event, which moves the
 * work off the observer's thread.
 */
package app.ui.statuses;

import android.os.FileObserver;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;

public class StatusFileObserver extends FileObserver {

    public final StatusesFragment fragment;

    public StatusFileObserver(StatusesFragment fragment, String path, int mask) {
        super(path, mask);
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int event, String path) {
        // onDestroyView sets this static to null, so events that arrive after it are dropped.
        if (MainActivity.statusFileObserver != null)
            fragment.handler.post(new LoadStatusesRunnable(this));
    }
}
