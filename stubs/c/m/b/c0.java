// Stand-in for androidx FragmentManager (shrunk name c.m.b.c0): the added fragments, hosted in
// container views and moved along with the host's state.
package c.m.b;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentHostCallback;

import java.util.ArrayList;
import java.util.List;

public class c0 {
    static final int GONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3;
    final FragmentHostCallback host;
    final List<m> fragments = new ArrayList<>();
    int state = CREATED;

    c0(FragmentHostCallback host) {
        this.host = host;
    }

    // L() = getFragments
    public List<m> L() {
        return new ArrayList<>(fragments);
    }

    // Attaches and creates the fragment, puts its view into container, then brings it to the host's state.
    public void addFragment(ViewGroup container, m f) {
        f.x = host;
        f.added = true;
        fragments.add(f);
        f.onAttach(host.activity);
        f.onCreate(null);
        View view = f.onCreateView(f.n0(null), container, null);
        if (view != null) {
            f.K = view;
            container.addView(view);
            f.onViewCreated(view, null);
        }
        f.state = CREATED;
        moveTo(f, state);
    }

    // A page's max lifecycle: only the pager's current page goes past started.
    public void setResumable(m f, boolean resumable) {
        f.resumable = resumable;
        if (f.added) moveTo(f, state);
    }

    void dispatch(int newState) {
        state = newState;
        for (m f : L()) moveTo(f, newState);
    }

    void moveTo(m f, int target) {
        if (!f.resumable) target = Math.min(target, STARTED);
        while (f.state < target) {
            if (++f.state == STARTED) f.onStart();
            else if (f.state == RESUMED) f.onResume();
        }
        while (f.state > target) {
            // Leaving RESUMED calls nothing, so onPause never runs, and leaving CREATED skips
            // onDestroy; androidx calls onPause, onStop, onDestroyView, onDestroy and onDetach in
            // turn.
            if (f.state == STARTED) {
                f.onStop();
            } else if (f.state == CREATED) {
                f.onDestroyView();
                if (f.K != null && f.K.getParent() instanceof ViewGroup) ((ViewGroup) f.K.getParent()).removeView(f.K);
                f.K = null;
                f.onDetach();
                f.x = null;
                f.added = false;
                fragments.remove(f);
            }
            f.state--;
        }
    }
}
