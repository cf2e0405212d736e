/*
 * Keeps an upper bound and an inclusive flag next to the value held by NumericValue. Both
 * constructors pass lower and upper to the parent with a message key picked by the flag, and the
 * shorter one passes a null message source.
 */
package unnamed;

/**
 * A number together with the bound it relates to and whether that bound
 * is inclusive.
 */
public class BoundedValue extends NumericValue {
    private static final long SERIAL_UID = -6100997100383932834L;

    private final Number upper;

    private final boolean inclusive;

    public BoundedValue(final MessageSource db, final Number lower, final Number upper, final boolean inclusive) {
        // The flag picks the message: true gives BOUND_INCLUDED, false gives BOUND_EXCLUDED.
        super(db, inclusive ? ErrorMessage.BOUND_INCLUDED : ErrorMessage.BOUND_EXCLUDED , lower, upper);
        this.upper = upper;
        this.inclusive = inclusive;
    }

    public BoundedValue(final Number lower, final Number upper, final boolean inclusive) {
        this(null, lower, upper, inclusive);
    }

    public boolean isInclusive() {
        return inclusive;
    }

    public Number getUpper() {
        return upper;
    }

}
