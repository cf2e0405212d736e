package unnamed;

import java.io.Serializable;
import java.util.Arrays;

@Deprecated
public class TrustRegionOptimizer extends BaseOptimizer implements Serializable {

    private static final long SERIAL_VERSION = -5705952631533171019L;

    private double relativeTolerance;
    private double absoluteTolerance;
    private double finalTolerance;
    private double initialRadius;
    private double lmParameter;
    private double[] diagonal;
    private double[] solution;
    private int solvedCols;
    private double[] diagR;
    private int[] permutation;
    private double[] beta;
    private int rank;

    public TrustRegionOptimizer() {
        setMaxCostEvaluations(1000);
        setInitialRadius(100.0);
        setRelativeTolerance(1e-10);
        setAbsoluteTolerance(1e-10);
        setFinalTolerance(1e-10);
    }

    public void setRelativeTolerance(double value) {
        this.relativeTolerance = value;
    }

    public void setAbsoluteTolerance(double value) {
        this.absoluteTolerance = value;
    }

    public void setFinalTolerance(double value) {
        this.finalTolerance = value;
    }

    public void setInitialRadius(double initialStepBoundFactor) {
        this.initialRadius = initialStepBoundFactor;
    }

    @Override
    public void optimize(ImageSpecs target) throws OptimizationException {
        initialize(target);
        this.solvedCols = Maths.min(rows, cols);
        this.diagR = new double[cols];
        this.diagonal = new double[cols];
        this.beta = new double[cols];
        this.permutation = new int[cols];
        this.solution = new double[cols];
        double delta = 0;
        double xNorm = 0;
        double[] diag = new double[cols];
        double[] oldX = new double[cols];
        double[] oldRes = new double[rows];
        double[] oldDiag = new double[cols];
        double[] newX = new double[cols];
        double[] work3 = new double[cols];
        updateResidualsAndCost();
        double ratio = 0;
        lmParameter = 0;
        boolean firstIteration = true;
        while (true) {
            updateJacobian();
            factorize();
            backSubstitute(residuals);
            // restore the diagonal elements of R in the jacobian
            for (int i = 0; i < solvedCols; i++) {
                int pj = permutation[i];
                jacobian[i * cols + pj] = diagR[pj];
            }
            if (firstIteration) {
                // scale the parameters according to the norms of the columns
                // of the initial jacobian
                xNorm = 0;
                for (int j = 0; j < cols; ++j) {
                    double dj = diagonal[j];
                    if (dj == 0) {
                        dj = 1.0;
                    }
                    double s = dj * parameters[j].getValue();
                    xNorm += s * s;
                    diag[j] = dj;
                }
                xNorm = Maths.sqrt(xNorm);
                // initialize the step bound delta
                delta = (xNorm == 0) ? initialRadius : (initialRadius * xNorm);
            }
            // check orthogonality between Jacobian and residuals
            double maxCosine = 0;
            if (cost != 0) {
                for (int i = 0; i < solvedCols; ++i) {
                    int pj = permutation[i];
                    double s = diagonal[pj];
                    if (s != 0) {
                        int iJ = pj;
                        double sum = 0;
                        for (int j = 0; j <= i; ++j) {
                            sum += jacobian[iJ] * residuals[j];
                            iJ += cols;
                        }
                        maxCosine = Maths.max(maxCosine, Maths.abs(sum) / (s * cost));
                    }
                }
            }
            if (maxCosine <= finalTolerance) {
                return;
            }
            // rescale if necessary
            for (int j = 0; j < cols; ++j) {
                diag[j] = Maths.max(diag[j], diagonal[j]);
            }
            do {
                // save the state
                for (int i = 0; i < solvedCols; ++i) {
                    int pj = permutation[i];
                    oldX[pj] = parameters[pj].getValue();
                }
                double previousA = cost;
                // determine the Levenberg-Marquardt parameter
                double[] tmpVec = residuals;
                residuals = oldRes;
                oldRes = tmpVec;
                updateSolution(oldRes, delta, diag, oldDiag, newX, work3);
                // apply the step and compute its scaled norm
                double pNorm = 0;
                for (int i = 0; i < solvedCols; ++i) {
                    int pj = permutation[i];
                    solution[pj] = -solution[pj];
                    parameters[pj].setValue(oldX[pj] + solution[pj]);
                    double s = diag[pj] * solution[pj];
                    pNorm += s * s;
                }
                pNorm = Maths.sqrt(pNorm);
                // on the first iteration, adjust the initial step bound.
                if (firstIteration) {
                    delta = Maths.min(delta, pNorm);
                }
                // Evaluate the function at x + p and calculate its norm.
                updateResidualsAndCost();
                // compute the scaled actual reduction
                double dTheta = -1;
                if (0.1 * cost < previousA) {
                    double s = cost / previousA;
                    dTheta = (1 - s * s);
                }
                // compute the scaled predicted reduction
                // and the scaled directional derivative
                for (int i = 0; i < solvedCols; ++i) {
                    int pj = permutation[i];
                    double dXj = solution[pj];
                    oldDiag[i] = 0;
                    for (int j = 0, iJ = pj; j <= i; ++j) {
                        oldDiag[j] += jacobian[iJ] * dXj;
                        iJ += cols;
                    }
                }
                double s = 0;
                for (int j = 0; j < solvedCols; ++j) {
                    s += oldDiag[j] * oldDiag[j];
                }
                double pc2 = previousA * previousA;
                s /= pc2;
                double coeff2 = lmParameter * pNorm * pNorm / pc2;
                double preRed = s + 2 * coeff2;
                double dirDer = -(s + coeff2);
                // compute the ratio of the actual to the predicted reduction.
                ratio = (preRed == 0) ? 0 : (dTheta / preRed);
                // update the step bound
                if (ratio <= 0.25) {
                    double tmp = (dTheta < 0) ? (0.5 * dirDer / (dirDer + 0.5 * dTheta)) : 0.5;
                    if ((0.1 * cost >= previousA) || (tmp < 0.1)) {
                        tmp = 0.1;
                    }
                    delta = tmp * Maths.min(delta, 10 * pNorm);
                    lmParameter /= tmp;
                } else if ((lmParameter == 0) || (ratio >= 0.75)) {
                    delta = 2 * pNorm;
                    lmParameter *= 0.5;
                }
                // test for successful iteration.
                if (ratio >= 1.0e-4) {
                    // successful iteration, update the norm of the scaled parameters
                    firstIteration = false;
                    xNorm = 0;
                    for (int k = 0; k < cols; ++k) {
                        double xK = diag[k] * parameters[k].getValue();
                        xNorm += xK * xK;
                    }
                    xNorm = Maths.sqrt(xNorm);
                } else {
                    // failed iteration, reset the previous values
                    cost = previousA;
                    for (int j = 0; j < solvedCols; ++j) {
                        int pj = permutation[j];
                        parameters[pj].setValue(oldX[pj]);
                    }
                    tmpVec = residuals;
                    residuals = oldRes;
                    oldRes = tmpVec;
                }
                // tests for convergence.
                if (((Maths.abs(dTheta) <= relativeTolerance) && (preRed <= relativeTolerance) && (ratio <= 2.0)) || delta <= absoluteTolerance * xNorm) {
                    return;
                }
                // tests for termination and stringent tolerances
                // (2.2204e-16 is the machine epsilon for IEEE754)
                if ((Maths.abs(dTheta) <= 2.2204e-16) && (preRed <= 2.2204e-16) && (ratio <= 2.0)) {
                    throw new OptimizationException(MessageText.decode(""), relativeTolerance);
                } else if (delta <= 2.2204e-16 * xNorm) {
                    throw new OptimizationException(StringKeys.decode(""), absoluteTolerance);
                } else if (maxCosine <= 2.2204e-16) {
                    throw new OptimizationException(MessageText.decode(""), finalTolerance);
                }
            } while (ratio < 1.0e-4);
        }
    }

    private void updateSolution(double[] work1, double delta, double[] diag, double[] oldX, double[] oldRes, double[] work2) {
        // compute and store in solution the Gauss-Newton direction; if the
        // jacobian is rank-deficient, obtain a least squares solution
        for (int j = 0; j < rank; ++j) {
            solution[permutation[j]] = work1[j];
        }
        for (int j = rank; j < cols; ++j) {
            solution[permutation[j]] = 0;
        }
        for (int k = rank - 1; k >= 0; --k) {
            int pk = permutation[k];
            double ypk = solution[pk] / diagR[pk];
            for (int i = 0, iJ = pk; i < k; ++i) {
                solution[permutation[i]] -= ypk * jacobian[iJ];
                iJ += cols;
            }
            solution[pk] = ypk;
        }
        // evaluate the function at the origin, and test
        // for acceptance of the Gauss-Newton direction
        double dxNorm = 0;
        for (int j = 0; j < solvedCols; ++j) {
            int pj = permutation[j];
            double s = diag[pj] * solution[pj];
            oldX[pj] = s;
            dxNorm += s * s;
        }
        dxNorm = Maths.sqrt(dxNorm);
        double fp = dxNorm - delta;
        if (fp <= 0.1 * delta) {
            lmParameter = 0;
            return;
        }
        // if the jacobian is not rank deficient, the Newton step provides
        // a lower bound, parl, for the zero of the function,
        // otherwise set this bound to zero
        double parl = 0;
        if (rank == solvedCols) {
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                oldX[pj] *= diag[pj] / dxNorm;
            }
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                double sum = 0;
                for (int i = 0, iJ = pj; i < j; ++i) {
                    sum += jacobian[iJ] * oldX[permutation[i]];
                    iJ += cols;
                }
                oldX[pj] = (oldX[pj] - sum) / diagR[pj];
            }
            double sum2 = 0;
            for (int j = 0; j < solvedCols; ++j) {
                double s = oldX[permutation[j]];
                sum2 += s * s;
            }
            parl = fp / (delta * sum2);
        }
        // calculate an upper bound, paru, for the zero of the function
        double sum2 = 0;
        for (int j = 0; j < solvedCols; ++j) {
            int pj = permutation[j];
            double sum = 0;
            for (int i = 0, iJ = pj; i <= j; ++i) {
                sum += jacobian[iJ] * work1[i];
                iJ += cols;
            }
            sum /= diag[pj];
            sum2 += sum * sum;
        }
        double gNorm = Maths.sqrt(sum2);
        double paru = gNorm / delta;
        if (paru == 0) {
            paru = 2.2251e-308 / Maths.min(delta, 0.1);
        }
        // if the input par lies outside of the interval (parl,paru),
        // set par to the closer endpoint
        lmParameter = Maths.min(paru, Maths.max(lmParameter, parl));
        if (lmParameter == 0) {
            lmParameter = gNorm / dxNorm;
        }
        for (int countdown = 10; countdown >= 0; --countdown) {
            // evaluate the function at the current value of the parameter
            if (lmParameter == 0) {
                lmParameter = Maths.max(2.2251e-308, 0.001 * paru);
            }
            double sPar = Maths.sqrt(lmParameter);
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                oldX[pj] = sPar * diag[pj];
            }
            applyGivensRotations(work1, oldX, oldRes, work2);
            dxNorm = 0;
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                double s = diag[pj] * solution[pj];
                work2[pj] = s;
                dxNorm += s * s;
            }
            dxNorm = Maths.sqrt(dxNorm);
            double previousFP = fp;
            fp = dxNorm - delta;
            // if the function is small enough, accept the current value
            // of the parameter, also test for the exceptional cases where parl is zero
            if ((Maths.abs(fp) <= 0.1 * delta) || ((parl == 0) && (fp <= previousFP) && (previousFP < 0))) {
                return;
            }
            // compute the Newton correction
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                oldX[pj] = work2[pj] * diag[pj] / dxNorm;
            }
            for (int j = 0; j < solvedCols; ++j) {
                int pj = permutation[j];
                oldX[pj] /= oldRes[j];
                double tmp = oldX[pj];
                for (int i = j + 1; i < solvedCols; ++i) {
                    oldX[permutation[i]] -= jacobian[i * cols + pj] * tmp;
                }
            }
            sum2 = 0;
            for (int j = 0; j < solvedCols; ++j) {
                double s = oldX[permutation[j]];
                sum2 += s * s;
            }
            double correction = fp / (delta * sum2);
            // depending on the sign of the function, update parl or paru
            if (fp > 0) {
                parl = Maths.max(parl, lmParameter);
            } else if (fp < 0) {
                paru = Maths.min(paru, lmParameter);
            }
            // compute an improved estimate for par
            lmParameter = Maths.max(parl, lmParameter + correction);
        }
    }

    // applies the stored Householder transformations to value
    private void backSubstitute(double[] value) {
        for (int i = 0; i < cols; ++i) {
            int pi = permutation[i];
            int wi = i * cols + pi;
            double sum = 0;
            int iJ = wi;
            for (int j = i; j < rows; ++j) {
                sum += jacobian[iJ] * value[j];
                iJ += cols;
            }
            sum *= beta[pi];
            iJ = wi;
            for (int j = i; j < rows; ++j) {
                value[j] -= sum * jacobian[iJ];
                iJ += cols;
            }
        }
    }

    private void factorize() throws OptimizationException {
        // initializations
        for (int i = 0; i < cols; ++i) {
            permutation[i] = i;
            double norm2 = 0;
            for (int iJ = i, end = jacobian.length; iJ < end; iJ += cols) {
                double s = jacobian[iJ];
                norm2 += s * s;
            }
            diagonal[i] = Maths.sqrt(norm2);
        }
        // transform the matrix column after column
        for (int i = 0; i < cols; ++i) {
            // select the column with the greatest norm on active components
            int nextColumn = -1;
            double ak2 = Double.NEGATIVE_INFINITY;
            for (int j = i; j < cols; ++j) {
                double norm2 = 0;
                int iJ = i * cols + permutation[j];
                for (int end = jacobian.length; iJ < end; iJ += cols) {
                    double s = jacobian[iJ];
                    norm2 += s * s;
                }
                if (Double.isInfinite(norm2) || Double.isNaN(norm2)) {
                    throw new OptimizationException(ErrorMessage.QR_DECOMPOSITION_FAILED, rows, cols);
                }
                if (norm2 > ak2) {
                    nextColumn = j;
                    ak2 = norm2;
                }
            }
            if (ak2 == 0) {
                rank = i;
                return;
            }
            int pk = permutation[nextColumn];
            permutation[nextColumn] = permutation[i];
            permutation[i] = pk;
            int iDiag = i * cols + pk;
            double akk = jacobian[iDiag];
            double alpha = (akk > 0) ? -Maths.sqrt(ak2) : Maths.sqrt(ak2);
            double betak = 1.0 / (ak2 - akk * alpha);
            beta[pk] = betak;
            // store the diagonal element of R and transform the remaining columns
            diagR[pk] = alpha;
            jacobian[iDiag] -= alpha;
            for (int dk = cols - 1 - i; dk > 0; --dk) {
                int dl = permutation[i + dk] - pk;
                double sum = 0;
                for (int iJ = iDiag; iJ < jacobian.length; iJ += cols) {
                    sum += jacobian[iJ] * jacobian[iJ + dl];
                }
                sum *= betak;
                for (int iJ = iDiag; iJ < jacobian.length; iJ += cols) {
                    jacobian[iJ + dl] -= sum * jacobian[iJ];
                }
            }
        }
        rank = solvedCols;
    }

    /**
     * Reduces the triangular matrix augmented with a diagonal term by Givens rotations,
     * applies the rotations to the right-hand side and stores the least squares
     * solution in {@code solution}.
     *
     * @param diag right-hand side vector
     * @param oDiag diagonal term
     * @param work1 receives the diagonal elements of the reduced matrix
     * @param work2 temporary working array
     */
    private void applyGivensRotations(double[] diag, double[] oDiag,
                                      double[] work1, double[] work2) {
        for (int i = 0; i < solvedCols; ++i) {
            int pi = permutation[i];
            for (int dK = i + 1; dK < solvedCols; ++dK) {
                jacobian[dK * cols + pi] = jacobian[i * cols + permutation[dK]];
            }
            solution[i] = diagR[pi];
            work2[i] = diag[i];
        }
        for (int i = 0; i < solvedCols; ++i) {
            int pi = permutation[i];
            double scale = oDiag[pi];
            if (scale != 0) {
                Arrays.fill(work1, i + 1, work1.length, 0);
            }
            work1[i] = scale;
            double carry = 0;
            for (int k = i; k < solvedCols; ++k) {
                // Givens rotation
                int pk = permutation[k];
                if (work1[k] != 0) {
                    double lk = jacobian[k * cols + pk];
                    double c, s;
                    if (Maths.abs(lk) < Maths.abs(work1[k])) {
                        double ratio = lk / work1[k];
                        s = 1.0 / Maths.sqrt(1.0 + ratio * ratio);
                        c = s * ratio;
                    } else {
                        double ratio = work1[k] / lk;
                        c = 1.0 / Maths.sqrt(1.0 + ratio * ratio);
                        s = c * ratio;
                    }
                    jacobian[k * cols + pk] = c * lk + s * work1[k];
                    double tmp = c * work2[k] + s * carry;
                    carry = -s * work2[k] + c * carry;
                    work2[k] = tmp;
                    // accumulate the transformation in the remaining rows
                    for (int dK = k + 1; dK < solvedCols; ++dK) {
                        double rkK = jacobian[dK * cols + pk];
                        double akK = c * rkK + s * work1[dK];
                        work1[dK] = -s * rkK + c * work1[dK];
                        jacobian[dK * cols + pk] = akK;
                    }
                }
            }
            // save the diagonal element of the reduced matrix and restore the diagonal element of R
            int pi2 = i * cols + permutation[i];
            work1[i] = jacobian[pi2];
            jacobian[pi2] = solution[i];
        }
        // solve the triangular system for z, if the system is singular
        // then obtain a least squares solution
        int nSing = solvedCols;
        for (int i = 0; i < solvedCols; ++i) {
            if ((work1[i] == 0) && (nSing == solvedCols)) {
                nSing = i;
            }
            if (nSing < solvedCols) {
                work2[i] = 0;
            }
        }
        if (nSing > 0) {
            for (int i = nSing - 1; i >= 0; --i) {
                int pi = permutation[i];
                double sum = 0;
                for (int dK = i + 1; dK < nSing; ++dK) {
                    sum += jacobian[dK * cols + pi] * work2[dK];
                }
                work2[i] = (work2[i] - sum) / work1[i];
            }
        }
        // permute the components of z back to the components of x
        for (int i = 0; i < solution.length; ++i) {
            solution[permutation[i]] = work2[i];
        }
    }

}
