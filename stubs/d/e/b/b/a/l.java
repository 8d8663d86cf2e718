// Stand-in for the ads LoadAdError (shrunk name d.e.b.b.a.l).
package d.e.b.b.a;

public class l extends a {
    public l(String message) {
        super(message);
    }
}
