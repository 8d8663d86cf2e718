// Stand-in for androidx Fragment (shrunk name c.m.b.m): a part of a screen hosted by a c.m.b.p
// through its c0 manager, with its lifecycle methods under their real names.
package c.m.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentHostCallback;

public class m {
    // I: super called, G: has options menu, D: hidden, K: its view, Q: its inflater, x: its host
    public boolean I, G, D;
    public View K;
    public LayoutInflater Q;
    public FragmentHostCallback x;
    int state;
    boolean added;
    boolean resumable = true;
    c0 children;
    AnimationInfo animationInfo;

    // l: exit transition, o: exit shared-element callback (held for the host)
    public static class AnimationInfo {
        public Object l, o;
    }

    public Context j() {
        return x == null ? null : x.activity;
    }

    public p f() {
        return x == null ? null : x.activity;
    }

    public boolean C() {
        return x != null && added;
    }

    /**
     * When not attached, j() is null and this throws NullPointerException, where androidx's
     * getString throws IllegalStateException.
     */
    public String B(int resId) {
        return j().getString(resId);
    }

    public c0 i() {
        if (children == null) children = new c0(x);
        return children;
    }

    public LayoutInflater n0(Bundle savedInstanceState) {
        return Q = LayoutInflater.from(j());
    }

    public AnimationInfo e() {
        if (animationInfo == null) animationInfo = new AnimationInfo();
        return animationInfo;
    }

    public void onAttach(Context context) {
        I = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        I = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        I = true;
    }

    public void onResume() {
        I = true;
    }

    public void onStop() {
        I = true;
    }

    public void onDestroyView() {
        I = true;
    }

    public void onDetach() {
        I = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
