// Stand-in for Glide's DiskCacheStrategy (shrunk name d.b.a.m.u.k); the stand-in keeps no disk cache.
package d.b.a.m.u;

public class k {
    public static final k a_4 = new k();
}
