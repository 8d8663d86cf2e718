/*
 * Base fragment that keeps a reference to its host while attached, but only when the host is a
 * ShareActivity, and clears that reference on detach.
 */
package app.share;

import android.content.Context;
import android.content.pm.PackageManager;

import c.m.b.m;

public abstract class BaseFragment extends m {
    public ShareActivity activity;

    /**
     * Returns false while detached or when the host is not a ShareActivity. Otherwise it returns
     * true only if getPackageInfo finds the name and does not throw NameNotFoundException.
     */
    public boolean isPackageInstalled(String packageName) {
        boolean found = false;
        if (activity != null) {
            try {
                activity.getPackageManager().getPackageInfo(packageName, 0);
                found = true;
            } catch (PackageManager.NameNotFoundException e) {
                // package is not installed
            }
        }

        return found;
    }

    @Override
    public void onDetach() {
        I = true;
        activity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShareActivity) {
            activity = (ShareActivity) context;
        }
    }
}
