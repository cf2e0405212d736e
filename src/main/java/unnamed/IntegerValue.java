/*
 * Immutable holder of one double, which value() returns; it stores fractions as well as whole
 * numbers. ZERO is one shared instance holding 0.
 */
package unnamed;

/** A number formula value. */
public final class IntegerValue implements TileValue, ValueProvider {

    public static final IntegerValue ZERO = new IntegerValue(0);

    private final double value;

    public IntegerValue(double value) {
        this.value = value;
    }

    @Override
    public double value() {
        return value;
    }
}
