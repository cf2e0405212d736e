/*
 * Tests a dense vector's norms, distances, unit vector, element-wise differences and outer
 * product. It also checks that the sparse iterator visits only the nonzero entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Iterator;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class MathVectorTest {

    @Test
    void normsDistancesAndUnitVectorOfADenseVector() {
        // For (3, 0, -4), the Euclidean norm is 5, the sum of absolute values is 7, and getL1Norm
        // returns the largest absolute entry, 4.
        Eigenpair v = new Eigenpair(new double[] {3, 0, -4}, false);
        assertEquals(5, v.getNorm(), 1e-12);
        assertEquals(7, v.sumAbs(), 1e-12);
        assertEquals(4, v.getL1Norm(), 1e-12);
        assertEquals(5, v.distanceSquared(new Eigenpair(3)), 1e-12);
        // The differences from (2, 1, -3) are 1, -1 and -1, which give 3 summed in absolute value
        // and 1 as the largest.
        assertEquals(3, v.l1Distance(new double[] {2, 1, -3}), 1e-12);
        assertEquals(1, v.infinityNorm(new double[] {2, 1, -3}), 1e-12);
        assertArrayEquals(new double[] {0.6, 0, -0.8}, v.normalized().getData(), 1e-12);
        // normalized returns a new vector and leaves the original values unchanged.
        assertArrayEquals(new double[] {3, 0, -4}, v.getData(), 0);
        assertArrayEquals(new double[] {2, -1, -7}, v.subtractArray(new double[] {1, 1, 3}).getData(), 0);
        assertArrayEquals(new double[] {-2, 1, 7}, v.subtractFromArray(new double[] {1, 1, 3}).getData(), 0);
        // Row 2 of the outer product is -4 · (1, 3) = (-4, -12).
        assertArrayEquals(new double[] {-4, -12}, v.outerProductArray(new double[] {1, 3}).getRowArray(2), 1e-12);
        // Two values starting at index 2 would run past the length 3.
        assertThrows(DimensionMismatchException.class, () -> v.setSubVector(2, new double[] {1, 2}));
    }

    @Test
    void sparseIteratorSkipsZeros() {
        // The zeros at indices 0, 2 and 4 are skipped. After index 3 the iterator is exhausted,
        // and a further next throws.
        Iterator<VectorEntry> it = new Eigenpair(new double[] {0, 2, 0, 3, 0}, false).sparseIterator();
        assertEquals(1, it.next().getIndex());
        assertEquals(3, it.next().getIndex());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }
}
