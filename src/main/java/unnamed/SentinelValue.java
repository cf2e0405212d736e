/*
 * One shared blank-cell value; with a private constructor, identity comparison against EMPTY
 * works.
 */
package unnamed;

/** The value of a blank cell. */
public final class SentinelValue implements TileValue {

    public static final SentinelValue EMPTY = new SentinelValue();

    private SentinelValue() {
    }
}
