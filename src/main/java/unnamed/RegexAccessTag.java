/*
 * Has only a private constructor, so no instance exists and null is passed.
 */
package unnamed;

/** Marker type of a handler's public constructor; callers pass null. */
public final class RegexAccessTag {
    private RegexAccessTag() {
    }
}
