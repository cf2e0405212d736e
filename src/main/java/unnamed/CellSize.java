/*
 * Counts a value when it is any object other than the shared EMPTY sentinel, compared by identity.
 */
package unnamed;

/** Counts every value that is not blank (COUNTA). */
public final class CellSize implements SizeFunction {

    @Override
    public boolean matches(MarkerInterface value) {
        return value != SentinelValue.EMPTY;
    }
}
