// Stand-in for androidx ActivityOptionsCompat (shrunk name c.i.b.e_2): a() = the options Bundle.
package c.i.b;

import android.app.ActivityOptions;
import android.os.Bundle;

public class e_2 {
    public Bundle a() {
        return null;
    }

    public static class a extends e_2 {
        private final ActivityOptions options;

        public a(ActivityOptions options) {
            this.options = options;
        }

        @Override
        public Bundle a() {
            return options.toBundle();
        }
    }
}
