// Stand-in for Glide's BaseRequestOptions (shrunk name d.b.a.q.a): the options a request carries.
package d.b.a.q;

import java.util.HashMap;
import java.util.Map;

public abstract class a {
    protected boolean centerCrop;
    protected final Map<Object, Object> options = new HashMap<>();
    protected d.b.a.m.u.k strategy;

    public a e() {
        centerCrop = true;
        return this;
    }

    public a k(Object option, Object value) {
        options.put(option, value);
        return this;
    }

    public a d(d.b.a.m.u.k strategy) {
        this.strategy = strategy;
        return this;
    }
}
