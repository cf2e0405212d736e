package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

public class SpectralMatrix implements EventInfo {

    private final Eigenpair[] eigenvectors;
    private double[] eigenvalues;
    private double[] weights;


    /**
     * Finds a matrix X such that AX = B, where B is an nxm matrix.
     */
    public RealMatrix solveMatrix(RealMatrix mat)
            throws IllegalArgumentException, MatrixException {
        // Checks to see if matrix is invertable
        if (!isInvertible()) {
            throw new SingularMatrixException();
        }

        int size = eigenvalues.length;
        // check that the row count matches
        if (mat.getHeight() != size) {
            throw ErrorFactory
                    .createIllegalArgumentException(
                            ErrorMessage.MATRIX_DIMENSION_MISMATCH,
                            mat.getHeight(), mat.getWidth(), size, WeakWeakMap.b(""));
        }
        int numColumns = mat.getWidth();
        double[][] solMat = new double[size][numColumns];

        for (int j = 0; j < numColumns; j++) { //iterates through inputs
            for (int i = 0; i < size; i++) {
                Eigenpair eigen = eigenvectors[i];
                double[] v = eigen.getData();
                double factor = 0;
                for (int k = 0; k < size; k++) {
                    factor += eigen.getEntry(k)  * mat.get(k, j);
                }
                factor /= eigenvalues[i]; // divide by the eigenvalue
                for (int k = 0; k < size; k++) {
                    double toAdd = factor * v[k];
                    solMat[k][j] += toAdd; // accumulate the solution
                }
            }
        }
        return MatrixFactory.create(solMat);
    }

    /**
     * Finds a vector x such that Ax = b. The vector must be of length n.
     */
    public RealVector solveVector(final RealVector vec)
            throws IllegalArgumentException, MatrixException {

        // Checks to see if matrix is invertable
        if (!isInvertible()) {
            throw new SingularMatrixException();
        }

        int size = eigenvalues.length;

        // Checks the vector length
        if (vec.getDimension() != size) {
            throw ErrorFactory.createIllegalArgumentException(
                    ErrorMessage.VECTOR_DIMENSION_MISMATCH, vec.getDimension(), size);
        }

        double[] sol = new double[size];

        // Loops through all the eigens
        for (int k = 0; k < size; k++) {
            Eigenpair eigen = eigenvectors[k];
            double[] v = eigen.getData();
            // project the input onto this eigenvector
            double factor = eigen.dotProduct(vec);

            factor /= eigenvalues[k]; // divide by the eigenvalue

            for (int i = 0; i < size; i++) {
                double toAdd = factor * v[i];
                sol[i] += toAdd; // accumulate the solution
            }
        }
        return new Eigenpair(sol, false);
    }

    /**
     * Returns false if some eigenvalue and its weight are both zero.
     */
    public boolean isInvertible() {

        int size = eigenvalues.length;

        for (int k = 0; k < size; k++) {
            // zero eigenvalue with zero weight
            if (eigenvalues[k] == 0 && weights[k] == 0) {
                return false;
            }
        }
        return true;

    }

    /**
     * Finds a vector x such that Ax = b. The vector must be of length n.
     */
    public double[] solve(final double[] b)
            throws IllegalArgumentException, MatrixException {

        // Checks to see if matrix is invertable
        if (!isInvertible()) {
            throw new SingularMatrixException();
        }

        int size = eigenvalues.length;

        // Checks the vector length
        if (b.length != size) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.VECTOR_DIMENSION_MISMATCH, b.length,
                            size);
        }

        double[] sol = new double[size];

        // Loops through all the eigens
        for (int k = 0; k < size; k++) {
            Eigenpair eigen = eigenvectors[k];
            double[] v = eigen.getData();
            // project the input onto this eigenvector
            double factor = eigen.dot(b);

            factor /= eigenvalues[k]; // divide by the eigenvalue

            for (int i = 0; i < size; i++) {
                double toAdd = factor * v[i];
                sol[i] += toAdd; // accumulate the solution
            }
        }
        return sol;
    }

    /**
     * Finds the inverse of the original matrix. If the original matrix was
     * invertable, M*M^-1 = I = M^-1*M.
     */
    public RealMatrix inverse() throws MatrixException {

        // Checks to see if matrix is invertable
        if (!isInvertible()) {
            throw new SingularMatrixException();
        }

        int size = eigenvalues.length;

        double[][] invMat = new double[size][size];

        // For each entry in the matrix
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                double entry = 0; // the entry to find
                // Loops through all the eigens
                for (int k = 0; k < size; k++) {
                    double[] v = eigenvectors[k].getData();
                    entry += v[i] * v[j] / eigenvalues[k]; // add to entry
                }
                invMat[i][j] = entry; // assigns the entry to the inverse matrix
            }
        }
        return MatrixFactory.create(invMat);
    }

    public SpectralMatrix(final double[] eigen,
            final double[] weights_, final Eigenpair[] eigenvectors_, final MatrixSource source) {
        this(eigen, weights_, eigenvectors_);
    }

    /**
     * Creates the decomposition from eigenvalues, weights and eigenvectors.
     */
    private SpectralMatrix(final double[] eigen,
            final double[] weights_, final Eigenpair[] eigenvectors_) {
        this.eigenvalues = eigen;
        this.weights = weights_;
        this.eigenvectors = eigenvectors_;
    }

}
