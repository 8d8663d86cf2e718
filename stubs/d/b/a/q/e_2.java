// Stand-in for Glide's RequestListener (shrunk name d.b.a.q.e_2): b = load failed, a = resource ready.
package d.b.a.q;

public interface e_2 {
    boolean b(d.b.a.m.u.r e, Object model, d.b.a.q.j.h target, boolean isFirstResource);

    boolean a(Object resource, Object model, d.b.a.q.j.h target, d.b.a.m.a dataSource, boolean isFirstResource);
}
