// Stand-in for ExoPlayer's Assertions (shrunk name d.e.b.a.s2.g): n = checkState.
package d.e.b.a.s2;

public class g {
    public static void n(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
