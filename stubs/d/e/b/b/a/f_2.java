// Stand-in for the ads AdRequest (shrunk name d.e.b.b.a.f_2) and its builder a.
package d.e.b.b.a;

public final class f_2 {
    public f_2(a builder) {
    }

    public static final class a {
    }
}
