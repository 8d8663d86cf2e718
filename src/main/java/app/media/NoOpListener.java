/*
 * Declares no members of its own and exposes one shared INSTANCE for callers to reuse.
 */
package app.media;

public final class NoOpListener implements d.e.b.c.c0.e_2.b_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
