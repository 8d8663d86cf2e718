// Stand-in for Glide's BaseRequestOptions (shrunk name d.b.a.q.a): the options a request carries.
// The stand-in keeps no cache and plays no animations, so only centre-crop takes effect.
package d.b.a.q;

public abstract class a {
    protected boolean centerCrop;

    public a e() {
        centerCrop = true;
        return this;
    }

    public a k(Object option, Object value) {
        return this;
    }

    public a d(d.b.a.m.u.k strategy) {
        return this;
    }
}
