// Stand-in for androidx Preconditions: g = checkArgument.
package androidx.core.util;

public class Preconditions {
    public static void g(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
