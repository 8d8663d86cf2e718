// Stand-in for androidx FragmentActivity (shrunk name c.m.b.p): hosts fragments through its manager
// m(), forwards its lifecycle and options menu to them; k is its back dispatcher.
package c.m.b;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentHostCallback;

public class p extends Activity {
    /**
     * The fallback here is finish(), whereas androidx falls back to the platform onBackPressed,
     * which can finish after a transition instead.
     */
    public final OnBackPressedDispatcher k = new OnBackPressedDispatcher(this::finish);
    final c0 fragments = new c0(new FragmentHostCallback(this));

    public c0 m() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(c0.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(c0.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatch(c0.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatch(c0.CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatch(c0.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (m f : fragments.L())
            if (f.G && !f.D) f.onCreateOptionsMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (m f : fragments.L())
            if (f.G && !f.D && f.onOptionsItemSelected(item)) return true;
        return super.onOptionsItemSelected(item);
    }
}
