/*
 * Looks up an input value in a key vector and returns the item at the same position in a value
 * vector. The five-argument evaluate resolves the input, turns the key and value arguments into
 * areas and then into vectors, and rejects a key vector longer than the value vector. It then
 * returns the value element at the index found among the keys, and an ArgException anywhere on
 * that path becomes its result. The four-argument evaluate always throws.
 */
package unnamed;

import com.drew.metadata.bmp.BmpReader;

/**
 * Finds a value in a key vector and returns the item at the same
 * position in a result vector.
 **/
public final class RangeCalculator extends AbstractFunction {

    public MarkerInterface evaluate(final int calcType, final int precision, final MarkerInterface min,
                                  final MarkerInterface max) {
        throw new RuntimeException(BmpReader.b(""));
    }
    

    /**
     * Throws a RuntimeException when the area cannot be viewed as a vector, so callers never
     * receive null.
     */
    private static IndexView lookupSpan(final MatrixValue subkey) {
        final IndexView box =
                LookupHelper.toVector(subkey);

        if (box == null) {
            throw new RuntimeException(Lg.b(""));
        }
        return box;
    }
    
    public MarkerInterface evaluate(final int navigatorId, final int pathId, final MarkerInterface inNode, final MarkerInterface keyStr, final MarkerInterface valueStr) {
        try {
            final MarkerInterface input =
                    ValueOps.resolve(inNode, navigatorId, pathId);

            final MatrixValue keyFull =
                    LookupHelper.toArea(keyStr);
            final MatrixValue valueFull =
                    LookupHelper.toArea(valueStr);

            final IndexView tdd1 = lookupSpan(keyFull);
            final IndexView tdd2 = lookupSpan(valueFull);

            // A shorter key vector is allowed, so any index found among the keys also exists in
            // the values.
            if (tdd1.size() > tdd2.size()) {
                throw new RuntimeException(BmpReader.b(""));
            }
            final int index =
                    LookupHelper.indexOf(input, tdd1, true);
            return tdd2.elementAt(index);
        } catch (final ArgException e) {
            return e.getResult();
        }
    }
}
