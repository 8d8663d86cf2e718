// Stand-in for the ads InterstitialAdLoadCallback (shrunk name d.e.b.b.a.z.b_2): a failed, b loaded.
package d.e.b.b.a.z;

import d.e.b.b.a.l;

public abstract class b_2 {
    public abstract void a(l error);

    public abstract void b(Object ad);
}
