// Stand-in for Glide's Target (shrunk name d.b.a.q.j.h): what a load is delivered to.
package d.b.a.q.j;

public interface h {
}
