// Stand-in for ExoPlayer's Player interface (shrunk name d.e.b.a.n1) and its Listener (e_2).
package d.e.b.a;

public interface n1 {
    interface e_2 {
        // The first video frame was rendered.
        default void a() {
        }

        // The screen should stay on (true while playing).
        default void h0(boolean keepScreenOn) {
        }
    }
}
