/*
 * Exposes FastMath's static functions under this name; it adds none and cannot be instantiated.
 */
package unnamed;

/** Static real-number functions used by the numerical classes: those of {@link FastMath}. */
public final class Maths extends FastMath {
    private Maths() {
    }
}
