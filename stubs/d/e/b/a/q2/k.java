// Stand-in for ExoPlayer's PlayerControlView (shrunk name d.e.b.a.q2.k): only its VisibilityListener d_2.
package d.e.b.a.q2;

public class k {
    public interface d_2 {
        void l(int visibility);
    }
}
