/*
 * Checks the dense matrix type and the factorizations built on it (LU, Cholesky, symmetric
 * tridiagonal, eigenpair-based solving) by rebuilding the input from the factors and by solving
 * systems whose answers are known. Results come back as RealMatrix and are compared element-wise
 * through assertMatrix.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

@SuppressWarnings("deprecation")
class SolverLinalgTest {
    /**
     * SPD is symmetric with a positive determinant (44.8), as Cholesky needs. GENERAL is not
     * symmetric, has determinant -5 and a zero in its top-left entry, so LU must exchange rows.
     */
    private static final double[][] SPD = { { 4, 2, 0.4 }, { 2, 5, 1 }, { 0.4, 1, 3 } };
    private static final double[][] GENERAL = { { 0, 2, 1 }, { 1, 1, 0 }, { 3, 0, 1 } };

    /**
     * Only the rows of expected are walked, each compared to 1e-10, so a longer actual is not
     * rejected.
     */
    private static void assertMatrix(double[][] expected, RealMatrix actual) {
        double[][] a = actual.toArray();
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], a[i], 1e-10);
        }
    }

    @Test
    void denseMatrixArithmeticAndWalks() {
        DenseMatrix a = new DenseMatrix(new double[][] { { 1, 2 }, { 3, 4 } });
        DenseMatrix b = new DenseMatrix(new double[][] { { 0, 1 }, { 1, 0 } });
        // b swaps two coordinates: multiply gives a·b (columns of a swapped) and multiply2 gives
        // b·a (rows swapped).
        assertMatrix(new double[][] { { 2, 1 }, { 4, 3 } }, a.multiply(b));
        assertMatrix(new double[][] { { 3, 4 }, { 1, 2 } }, a.multiply2(b));
        assertMatrix(new double[][] { { 1, 3 }, { 4, 4 } }, a.add((RealMatrix) b));
        assertMatrix(new double[][] { { 1, 1 }, { 2, 4 } }, a.subtract((RealMatrix) b));
        // Column vector: [1·1+2·2, 3·1+4·2] = [5, 11]. Row vector: [1·1+2·3, 1·2+2·4] = [7, 10].
        assertArrayEquals(new double[] { 5, 11 }, a.multiplyVector(new double[] { 1, 2 }));
        assertArrayEquals(new double[] { 7, 10 }, a.multiplyRowVector(new double[] { 1, 2 }));
        StringBuilder order = new StringBuilder();
        // The visitor records each value as a digit, so the order of the string shows the walk
        // order; its result is never asserted.
        ElementVisitor v = new ElementVisitor() {
            public void begin(int rows, int columns, int r0, int r1, int c0, int c1) {
            }

            public void visit(int row, int column, double value) {
                order.append((int) value);
            }

            public double result() {
                return order.length();
            }
        };
        a.visit(v);
        a.visitColumnMajor(v);
        a.visitRegion(v, 1, 1, 0, 1);
        // Row-major walk gives 1234, column-major gives 1324, and the region for row 1, columns 0
        // to 1, gives 34.
        assertEquals("1234" + "1324" + "34", order.toString());
        // Negates only row 0, columns 0 to 1, changing a in place; the determinant becomes (-1)(4)
        // - (-2)(3) = 2.
        a.transformRegionRows(new ElementTransform() {
            public void begin(int rows, int columns, int r0, int r1, int c0, int c1) {
            }

            public double transform(int row, int column, double value) {
                return -value;
            }

            public double result() {
                return 0;
            }
        }, 0, 0, 0, 1);
        assertMatrix(new double[][] { { -1, -2 }, { 3, 4 } }, a);
        assertEquals(2, a.determinant(), 1e-12);
        // Index 2 is past the last row. A 2×2 times a 3×1 product has mismatched sizes, and rows
        // of unequal length are rejected.
        assertThrows(DimensionMismatchException.class, () -> a.get(2, 0));
        assertThrows(IllegalArgumentException.class, () -> a.multiply(new DenseMatrix(3, 1)));
        assertThrows(IllegalArgumentException.class, () -> new DenseMatrix(new double[][] { { 1, 2 }, { 3 } }, false));
    }

    @Test
    void luDecompositionFactorsSolvesAndDetectsSingular() {
        LUDecomposition lu = new LUDecomposition(MatrixFactory.createMatrix(GENERAL));
        // getSecondCorner times A must equal getCenter times getFirstCorner, so the row exchanges
        // are checked through the product and not through fixed factor values.
        RealMatrix pa = lu.getSecondCorner().multiply(MatrixFactory.createMatrix(GENERAL));
        assertMatrix(pa.toArray(), lu.getCenter().multiply(lu.getFirstCorner()));
        assertEquals(-5, lu.getScale(), 1e-12);
        // GENERAL·[1, 2, 3] = [0+4+3, 1+2+0, 3+0+3] = [7, 3, 6], so solving for that right-hand
        // side must return [1, 2, 3].
        assertArrayEquals(new double[] { 1, 2, 3 }, lu.getHandler().solve(new double[] { 7, 3, 6 }), 1e-12);
        assertMatrix(new double[][] { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } },
                lu.getHandler().inverse().multiply(MatrixFactory.createMatrix(GENERAL)));
        // The second row is twice the first, so the scale is exactly 0, the handler reports
        // non-invertible and solve throws.
        LUDecomposition singular = new LUDecomposition(MatrixFactory.createMatrix(new double[][] { { 1, 2 }, { 2, 4 } }));
        assertEquals(0, singular.getScale());
        assertFalse(singular.getHandler().isInvertible());
        assertThrows(SingularMatrixException.class, () -> singular.getHandler().solve(new double[] { 1, 1 }));
        // A 2×3 matrix is not square and is rejected when the decomposition is built.
        assertThrows(DimensionException.class, () -> new LUDecomposition(MatrixFactory.createMatrix(2, 3)));
    }

    @Test
    void choleskyFactorsSolvesAndRejectsBadMatrices() {
        CholeskyDecomposition c = new CholeskyDecomposition(MatrixFactory.createMatrix(SPD));
        // The product of the two factors must rebuild SPD, and getTime must equal the LU scale,
        // i.e. the determinant.
        assertMatrix(SPD, c.getStartState().multiply(c.getInitialState()));
        assertEquals(new LUDecomposition(MatrixFactory.createMatrix(SPD)).getScale(), c.getTime(), 1e-10);
        double[] x = c.getOutput().solve(new double[] { 1, 2, 3 });
        // The solution is checked by multiplying it back, not against fixed numbers.
        assertArrayEquals(new double[] { 1, 2, 3 }, MatrixFactory.createMatrix(SPD).multiplyVectorArray(x), 1e-12);
        // GENERAL fails the symmetry check first. [[1,2],[2,1]] is symmetric but has determinant
        // -3, so it is not positive definite.
        assertThrows(NotSymmetricException.class, () -> new CholeskyDecomposition(MatrixFactory.createMatrix(GENERAL)));
        assertThrows(NotPositiveDefiniteException.class,
                () -> new CholeskyDecomposition(MatrixFactory.createMatrix(new double[][] { { 1, 2 }, { 2, 1 } })));
    }

    @Test
    void tridiagonalFactorReproducesMatrix() {
        double[][] a = { { 4, 1, -2, 2 }, { 1, 2, 0, 1 }, { -2, 0, 3, -2 }, { 2, 1, -2, -1 } };
        SymmetricTridiagonalFactor f = new SymmetricTridiagonalFactor(MatrixFactory.createMatrix(a));
        Matrix t = f.getTridiagonal();
        // Entries two or more places off the diagonal must be zero. The upper factor times the
        // lower factor gives the identity, so the two factors are inverses of each other.
        assertEquals(0, t.get(0, 2));
        assertEquals(0, t.get(3, 1));
        assertMatrix(a, f.getUpperFactor().multiply(t).multiply(f.getLowerFactor()));
        assertMatrix(new double[][] { { 1, 0, 0, 0 }, { 0, 1, 0, 0 }, { 0, 0, 1, 0 }, { 0, 0, 0, 1 } },
                f.getUpperFactor().multiply(f.getLowerFactor()));
    }

    @Test
    void spectralMatrixSolvesFromEigenpairs() {
        // The unit vectors (s, s) and (s, -s) are orthogonal. With eigenvalues 3 and 1 and zero
        // imaginary parts they describe [[2,1],[1,2]].
        double s = Math.sqrt(0.5);
        Eigenpair[] vectors = { new Eigenpair(new double[] { s, s }, true), new Eigenpair(new double[] { s, -s }, true) };
        SpectralMatrix m = new SpectralMatrix(new double[] { 3, 1 }, new double[] { 0, 0 }, vectors, null);
        // [3, 3] lies along (s, s), whose eigenvalue is 3, so the solution is [1, 1]. The inverse
        // of [[2,1],[1,2]] is one third of [[2,-1],[-1,2]].
        assertArrayEquals(new double[] { 1, 1 }, m.solve(new double[] { 3, 3 }), 1e-12);
        assertEquals(1, m.solveVector(new Eigenpair(new double[] { 3, 3 }, false)).getEntry(1), 1e-12);
        assertMatrix(new double[][] { { 2.0 / 3, -1.0 / 3 }, { -1.0 / 3, 2.0 / 3 } }, m.inverse());
        assertMatrix(new double[][] { { 1 }, { 1 } }, m.solveMatrix(MatrixFactory.createMatrix(new double[][] { { 3 }, { 3 } })));
        assertThrows(IllegalArgumentException.class, () -> m.solve(new double[] { 1 }));
        // A zero eigenvalue makes the matrix singular, so inverse throws.
        SpectralMatrix singular = new SpectralMatrix(new double[] { 3, 0 }, new double[] { 0, 0 }, vectors, null);
        assertThrows(SingularMatrixException.class, () -> singular.inverse());
    }

    @Test
    void matrixBuilderCollectsEntries() {
        // begin fixes a 2×2 size over rows 0 to 1 and columns 0 to 1; cells never set stay 0.
        MatrixBuilder builder = new MatrixBuilder();
        builder.begin(2, 2, 0, 1, 0, 1);
        builder.set(1, 0, 3.0);
        assertMatrix(new double[][] { { 0, 0 }, { 3, 0 } }, builder.toMatrix());
    }
}
