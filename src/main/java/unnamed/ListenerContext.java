/*
 * Its only constructor is private, so no other class can create an instance.
 */
package unnamed;

/** Marker type of a listener's public constructor; callers pass null. */
public final class ListenerContext {
    private ListenerContext() {
    }
}
