/*
 * Declares numeric operations on int, long and double, plus string conversions, an int-range call
 * and a collection-to-array call. Only the signatures are fixed; how values are combined, merged
 * or rounded is up to each implementation.
 */
package unnamed;

import java.util.Collection;

public interface NumericOps {
    String intToString(int value);

    int combineInts(int first, int second);

    Object[] toArray(Collection<?> items, int count);

    long toLong(double value);

    String stringFromInt(int value);

    double combineDoubles(double first, double second);

    long combineLongs(long first, long second);

    long mergeLongs(long first, long second);

    int mergeInts(int first, int second);

    double roundValue(double value);

    int[] intRange(int first, int second);

    double mergeDoubles(double first, double second);
}
