// Stand-in for the ads FullScreenContentCallback (shrunk name d.e.b.b.a.k): a dismissed, b failed to show, c shown.
package d.e.b.b.a;

public abstract class k {
    public void a() {
    }

    public void b(d.e.b.b.a.a error) {
    }

    public void c() {
    }
}
