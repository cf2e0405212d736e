/*
 * Reduces a square matrix, read as symmetric from its upper triangle, to tridiagonal form by
 * Householder reflections, and stores the diagonal, the off-diagonal and the reflection vectors.
 * The constructor runs the whole reduction once. The matrix getters build their results lazily
 * from those arrays on the first call and cache them. getUpperFactor relies on getLowerFactor,
 * which rebuilds the orthogonal factor by replaying the stored vectors.
 */
package unnamed;

import java.util.Arrays;

public class SymmetricTridiagonalFactor {
    private final double[] diagonal;
    /**
     * Holds the input's entries at first. After the reduction, row i beyond the diagonal holds the
     * i-th reflection vector, and the trailing rows have been reduced in place.
     */
    private final double[][] householderVectors;
    private final double[] offDiagonal;
    private Matrix tridiagonal;
    private Matrix upperFactor;
    private Matrix lowerFactor;

    /**
     * For a 3x3 result, d0, d1 and d2 go on the diagonal, e0 goes at (0,1) and (1,0), and e1 goes
     * at (1,2) and (2,1).
     */
    public Matrix getTridiagonal() {
        int length;
        if (this.tridiagonal == null) {
            length = this.diagonal.length;
            this.tridiagonal = MatrixFactory.create(length, length);
            for (int i = 0; i < length; i++) {
                this.tridiagonal.addToEntry(i, i, this.diagonal[i]);
                if (i > 0) {
                    this.tridiagonal.addToEntry(i, i - 1, this.offDiagonal[i - 1]);
                }
                if (i < this.diagonal.length - 1) {
                    this.tridiagonal.addToEntry(i, i + 1, this.offDiagonal[i]);
                }
            }
        }
        return this.tridiagonal;
    }

    public SymmetricTridiagonalFactor(Matrix matrix) throws MatrixException {
        if (matrix.hasSquareShape()) {
            int rowCount = matrix.getRowCount();
            this.householderVectors = matrix.toArray();
            this.diagonal = new double[rowCount];
            // Needs at least one row. With none, this size is -1 and the allocation throws
            // NegativeArraySizeException.
            this.offDiagonal = new double[(rowCount - 1)];
            this.upperFactor = null;
            this.lowerFactor = null;
            this.tridiagonal = null;
            decompose();
            return;
        }
        throw new DimensionException(matrix.getRowCount(), matrix.getColumnCount());
    }

    // Householder reduction of the symmetric matrix to tridiagonal form, done in place.
    private void decompose() {
        int length = this.householderVectors.length;
        double[] work = new double[length];
        // The last row needs no reflection, so its diagonal entry is copied after the loop.
        for (int i = 0; i < length - 1; i++) {
            double[] vector = this.householderVectors[i];
            this.diagonal[i] = vector[i];
            double alpha = 0.0d;
            for (int j = i + 1; j < length; j++) {
                alpha += vector[j] * vector[j];
            }
            // alpha takes the sign opposite to vector[i+1], so the subtraction below adds
            // magnitudes. With a tail of (3,4), alpha is -5 and vector[i+1] becomes 3+5 = 8.
            if (vector[i + 1] > 0.0d) {
                alpha = -MathUtil.sqrt(alpha);
            } else {
                alpha = MathUtil.sqrt(alpha);
            }
            this.offDiagonal[i] = alpha;
            // A zero alpha means the tail is already all zero, so this step leaves the row as it
            // is.
            if (alpha != 0.0d) {
                vector[i + 1] = vector[i + 1] - alpha;
                // In the example above, scale = -1/(-5*8) = 1/40.
                double scale = -1.0d / (alpha * vector[i + 1]);
                Arrays.fill(work, i + 1, length, 0.0d);
                // Forms work = scale*A*v over the trailing block. It reads only upper-triangle
                // entries and adds the mirrored lower-triangle terms through work[k].
                for (int j = i + 1; j < length; j++) {
                    double[] row = this.householderVectors[j];
                    double factor = vector[j];
                    double dot = row[j] * factor;
                    for (int k = j + 1; k < length; k++) {
                        dot += row[k] * vector[k];
                        work[k] = work[k] + (row[k] * factor);
                    }
                    work[j] = scale * (work[j] + dot);
                }
                double gamma = 0.0d;
                for (int j = i + 1; j < length; j++) {
                    gamma += work[j] * vector[j];
                }
                // gamma = (scale/2)*(work·v). Subtracting gamma*v below turns the next loop into a
                // symmetric rank-two correction.
                gamma *= scale / 2.0d;
                for (int j = i + 1; j < length; j++) {
                    work[j] = work[j] - (vector[j] * gamma);
                }
                // Applies A -= v*work' + work*v' to the upper triangle only, because that triangle
                // is all that later steps read.
                for (int j = i + 1; j < length; j++) {
                    double[] row = this.householderVectors[j];
                    for (int k = j; k < length; k++) {
                        row[k] = row[k] - ((vector[j] * work[k]) + (work[j] * vector[k]));
                    }
                }
            }
        }
        this.diagonal[length - 1] = this.householderVectors[length - 1][length - 1];
    }

    public Matrix getUpperFactor() {
        if (this.upperFactor == null) {
            // Transposes the lower factor, which builds that factor first if it has not been built
            // yet.
            this.upperFactor = getLowerFactor().transpose();
        }
        return this.upperFactor;
    }

    public Matrix getLowerFactor() {
        double beta;
        if (this.lowerFactor == null) {
            int length = this.householderVectors.length;
            this.lowerFactor = MatrixFactory.create(length, length);
            // Replays the reflections from the last to the first, so each one acts on the trailing
            // block already built. Row and column 0 get only the identity entry at the end.
            for (int i = length - 1; i >= 1; i--) {
                double[] vector = this.householderVectors[i - 1];
                // This equals -scale from the reduction, because vector[i] here is the shifted
                // component that step i-1 stored.
                double inverse = 1.0d / (this.offDiagonal[i - 1] * vector[i]);
                this.lowerFactor.addToEntry(i, i, 1.0d);
                // A zero here marks a step whose reflection was skipped, so that part of the block
                // stays as the identity.
                if (vector[i] != 0.0d) {
                    beta = 1.0d / this.offDiagonal[i - 1];
                    this.lowerFactor.setEntry(i, i, 1.0d + (vector[i] * beta));
                    for (int j = i + 1; j < length; j++) {
                        this.lowerFactor.addToEntry(i, j, beta * vector[j]);
                    }
                    for (int j = i + 1; j < length; j++) {
                        double sum = 0.0d;
                        for (int k = i + 1; k < length; k++) {
                            sum += this.lowerFactor.get(j, k) * vector[k];
                        }
                        sum *= inverse;
                        this.lowerFactor.addToEntry(j, i, vector[i] * sum);
                        for (int k = i + 1; k < length; k++) {
                            this.lowerFactor.addToEntry(j, k, vector[k] * sum);
                        }
                    }
                }
            }
            this.lowerFactor.addToEntry(0, 0, 1.0d);
        }
        return this.lowerFactor;
    }

    /**
     * Returns the internal array, so writes by the caller change what this object returns later.
     */
    public double[] getDiagonal() {
        return this.diagonal;
    }

    public double[] getOffDiagonal() {
        return this.offDiagonal;
    }

    public double[][] getMatrix() {
        return this.householderVectors;
    }
}
