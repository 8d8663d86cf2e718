/*
 * Ad callbacks for a ShareActivity. a() and b() clear the owner's interstitialAd, so
 * showInterstitialAd does nothing until another load succeeds; c() only logs.
 */
package app.share;

import android.util.Log;

import d.e.b.b.a.k;

public class InterstitialCallback extends k {
    public final ShareActivity owner;

    public InterstitialCallback(ShareActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(d.e.b.b.a.a adError) {
        owner.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.d("TAG", "The ad was shown.");
    }
}
