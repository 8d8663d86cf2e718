// Stand-in for Glide's GlideException (shrunk name d.b.a.m.u.r).
package d.b.a.m.u;

public class r extends Exception {
    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
