/*
 * Converts an object to a double. A Number goes through doubleValue; any other object has its
 * toString parsed. A null argument and a failed parse are both reported as IntervalException.
 * Every instance equals every other and shares one fixed hash, since the class holds no state.
 */
package unnamed;

import java.io.Serializable;

public class NumberParser implements Converter, Serializable {
    private static final long serialVersionUID = 4019938025047800455L;

    public NumberParser() {
        super();
    }

    public double parseDouble(Object obj) throws IntervalException {
        if (obj == null) {
            throw new IntervalException(ErrorCodes.NULL_ARGUMENT);
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        try {
            // For example, "2.5" gives 2.5, while "abc" raises NumberFormatException, which is
            // rethrown as NOT_A_NUMBER with the original exception as cause.
            return Double.valueOf(obj.toString());
        } catch (NumberFormatException e) {
            throw new IntervalException(e, ErrorCodes.NOT_A_NUMBER, e.getMessage());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any NumberParser, including a subclass instance, counts as equal.
        return obj instanceof NumberParser;
    }

    @Override
    public int hashCode() {
        return 401993047;
    }
}
