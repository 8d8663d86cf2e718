// Stand-in for ExoPlayer's SimpleExoPlayer (shrunk name d.e.b.a.z1): keeps playlist, position and
// play state (no decoding) and tells its listeners.
package d.e.b.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class z1 implements n1 {
    private final List<n1.e_2> listeners = new ArrayList<>();
    private final List<c1> items = new ArrayList<>();
    private final float unmutedVolume = 1f;
    private float volume = 1f;
    private int window;
    private long positionMs;
    private boolean prepared, playWhenReady, playing;

    public static class b_2 {
        public boolean q_2;

        public b_2(Context context) {
        }
    }

    public z1(b_2 builder) {
    }

    public void Y(List<c1> mediaItems, boolean resetPosition) {
        items.clear();
        items.addAll(mediaItems);
        if (resetPosition) {
            window = 0;
            positionMs = 0;
        }
        update();
    }

    public void i(n1.e_2 listener) {
        listeners.add(listener);
    }

    public void d() {
        boolean first = !prepared;
        prepared = true;
        if (first && !items.isEmpty()) {
            // Fires the first-frame callback synchronously on the first prepare with a non-empty
            // playlist, where ExoPlayer reports it only after a frame is rendered.
            for (n1.e_2 l : new ArrayList<>(listeners)) l.a();
        }
        update();
    }

    public void k(int windowIndex, long ms) {
        window = windowIndex;
        positionMs = ms;
    }

    public int O() {
        return window;
    }

    public void c0(boolean play) {
        playWhenReady = play;
        update();
    }

    public void f(boolean play) {
        c0(play);
    }

    public boolean r() {
        return prepared && !items.isEmpty() && playWhenReady;
    }

    public void b0(float v) {
        volume = v;
    }

    /**
     * Always returns 1 whatever b0 set, unlike ExoPlayer's getVolume.
     */
    public float T() {
        return unmutedVolume;
    }

    // Stops playback and lets go of the playlist and listeners; the player is not used again.
    public void release() {
        listeners.clear();
        items.clear();
        update();
    }

    private void update() {
        boolean now = r();
        if (now == playing) return;
        playing = now;
        for (n1.e_2 l : new ArrayList<>(listeners)) l.h0(now);
    }
}
