// Stand-in for androidx FragmentHostCallback: the activity that hosts a manager's fragments.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final c.m.b.p activity;

    public FragmentHostCallback(c.m.b.p activity) {
        this.activity = activity;
    }

    // m() = onSupportInvalidateOptionsMenu
    public void m() {
        activity.invalidateOptionsMenu();
    }
}
