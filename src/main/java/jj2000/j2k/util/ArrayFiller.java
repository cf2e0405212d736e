/*
 * Sets every element of an int[] or byte[] to one value. Short arrays get a plain loop. Longer
 * arrays get four seeded elements, and then System.arraycopy repeatedly copies the filled prefix
 * onto the space right after it, so the filled part doubles on each pass. The two overloads run
 * the same steps with the same thresholds. A null array throws NullPointerException when its
 * length is read.
 */
package jj2000.j2k.util;

/**
 * Fills arrays with a single value.
 */
public class ArrayFiller {
    /**
     * Arrays shorter than this are filled element by element.
     */
    public static final int SMALL_ARRAY_LENGTH = 8;

    /**
     * The number of elements that are set directly before the rest of the
     * array is filled by doubling copies.
     */
    public static final int DIRECT_SET_COUNT = 4;

    /**
     * Fill an int[] with a value.
     *
     * @param array The array to fill.  Must not be {@code null}.
     * @param x The value to fill the array with.
     */
    public static void fill(final int[] array, final int x) {
        int arrLen = array.length;

        // Arrays of 0 to 7 elements take this loop; an empty array runs no iterations and is left
        // as it is.
        if (arrLen < SMALL_ARRAY_LENGTH) {
            // Conventional for small arrays
            for (int i = arrLen-1; i >= 0; --i) {
                array[i] = x;
            }
        }
        else {
            // Do the direct assignment for the first elements.
            int i = 0;
            // This branch only sees arrays of at least 8 elements, so indices 0 to 3 are always in
            // range.
            for (; i < DIRECT_SET_COUNT; ++i)
                array[i] = x;

            // Doubling method for as much of the remaining stuff as we can
            int doubleLength = DIRECT_SET_COUNT;
            int halfLength = arrLen >> 1;

            // Trace for length 20, where halfLength is 10: copy 4 to index 4 (8 filled), then 8 to
            // index 8 (16 filled); 16 > 10 stops the loop. Each copy's source lies wholly before
            // its destination, so only filled values are read.
            for (; doubleLength <= halfLength; doubleLength <<= 1) {
                // The meat of the doubling method.
                System.arraycopy(array, 0, array, doubleLength, doubleLength);
            }

            // Catch the remainder...
            if (doubleLength < arrLen) {
                // Because doubleLength is now above half the length, the remaining count is less
                // than doubleLength, so the source is all filled; for length 20 this copies 4
                // elements to index 16.
                System.arraycopy(array, 0, array, doubleLength,
                        arrLen - doubleLength);
            }
        }
    }


    /**
     * Fill a byte[] with a value.
     *
     * @param array The array to fill.  Must not be {@code null}.
     * @param x The value to fill the array with.
     */
    public static void fill(final byte[] array, final byte x) {
        int arrLen = array.length;

        // Same thresholds and steps as the int[] overload, applied to bytes.
        if (arrLen < SMALL_ARRAY_LENGTH) {
            // Conventional for small arrays
            for (int i = arrLen-1; i >= 0; --i) {
                array[i] = x;
            }
        }
        else {
            // Do the direct assignment for the first elements.
            int i = 0;
            for (; i < DIRECT_SET_COUNT; ++i)
                array[i] = x;

            // Doubling method for as much of the remaining stuff as we can
            int doubleLength = DIRECT_SET_COUNT;
            int halfLength = arrLen >> 1;

            // Doubling pass as in the int[] overload; for length 9 it copies once, leaving 8
            // filled and 1 for the remainder copy.
            for (; doubleLength <= halfLength; doubleLength <<= 1) {
                // The meat of the doubling method.
                System.arraycopy(array, 0, array, doubleLength, doubleLength);
            }

            // Catch the remainder...
            if (doubleLength < arrLen) {
                System.arraycopy(array, 0, array, doubleLength,
                        arrLen - doubleLength);
            }
        }
    }
}
