/*
 * When run, builds a request from a fresh builder, passes it to the activity's adView through its
 * b field, then calls the activity's loadInterstitialAd, in that order.
 */
package app.media;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;

public final class AdLoadRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        d.e.b.b.a.f_2.a builder = new d.e.b.b.a.f_2.a();
        d.e.b.b.a.f_2 adRequest = new d.e.b.b.a.f_2(builder);
        activity.adView.b.a(adRequest);
        activity.loadInterstitialAd();
    }

    public AdLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
