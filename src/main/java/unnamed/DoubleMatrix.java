/*
 * Deprecated externalizable contract for a matrix of doubles, offering derived arrays such as
 * covariance, inverse, diagonal and transpose, its extremes, a copy and a settable weight.
 */
package unnamed;

import java.io.Externalizable;

@Deprecated
public interface DoubleMatrix extends Externalizable {

    double[][] getCovariance() throws IntegratorException;

    double[] getDiagonal() throws IntegratorException;

    double getMaximum();

    double[][] getMatrix() throws IntegratorException;

    double getMinimum();

    double[][] getInverse() throws IntegratorException;

    double[] getRow() throws IntegratorException;

    DoubleMatrix copy() throws IntegratorException;

    boolean isSymmetric();

    double[][] getTransposed() throws IntegratorException;

    void setWeight(double weight);

    double getWeight();
}
