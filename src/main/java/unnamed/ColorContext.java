/*
 * The private constructor means this tag type never has any instances.
 */
package unnamed;

/** Tag type of the package-internal {@link ColorStop} constructors; never instantiated. */
public final class ColorContext {
    private ColorContext() {
    }
}
