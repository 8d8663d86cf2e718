// Stand-in for Glide's DataSource (shrunk name d.b.a.m.a): where a resource came from.
package d.b.a.m;

public enum a {
    LOCAL
}
