// Stand-in for androidx OnBackPressedDispatcher: with no callback registered, back runs the
// platform's own back (the fallback).
package androidx.activity;

public final class OnBackPressedDispatcher {
    final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    // b() = onBackPressed
    public void b() {
        // Always runs the fallback; androidx first runs any enabled registered callback.
        fallback.run();
    }
}
