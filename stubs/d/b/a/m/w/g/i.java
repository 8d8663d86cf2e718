// Stand-in for Glide's GifOptions (shrunk name d.b.a.m.w.g.i): b = the disable-animation option key.
package d.b.a.m.w.g;

public class i {
    public static final String b = "DisableAnimation";
}
