package unnamed;

import com.drew.metadata.bmp.BmpReader;

/**
 * Finds a value in a key vector and returns the item at the same
 * position in a result vector.
 **/
public final class RangeCalculator extends ConditionalBase {

    public MarkerInterface compute(final int calcType, final int precision, final MarkerInterface min,
                                  final MarkerInterface max) {
        throw new RuntimeException(BmpReader.b(""));
    }
    

    private static ValueVector lookupSpan(final AreaValue subkey) {
        final ValueVector box =
                LookupHelper.toVector(subkey);

        if (box == null) {
            throw new RuntimeException(Lg.b(""));
        }
        return box;
    }
    
    public MarkerInterface combine(final int navigatorId, final int pathId, final MarkerInterface inNode, final MarkerInterface keyStr, final MarkerInterface valueStr) {
        try {
            final MarkerInterface input =
                    ValueOps.resolveSingleValue(inNode, navigatorId, pathId);

            final AreaValue keyFull =
                    LookupHelper.toArea(keyStr);
            final AreaValue valueFull =
                    LookupHelper.toArea(valueStr);

            final ValueVector tdd1 = lookupSpan(keyFull);
            final ValueVector tdd2 = lookupSpan(valueFull);

            if (tdd1.size() > tdd2.size()) {
                throw new RuntimeException(BmpReader.b(""));
            }
            final int index =
                    LookupHelper.indexOf(input, tdd1, true);
            return tdd2.get(index);
        } catch (final ArgException e) {
            return e.getErrorValue();
        }
    }
}
