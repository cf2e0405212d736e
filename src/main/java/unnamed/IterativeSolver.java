/*
 * Fits parameter values by repeated linear least-squares steps. Each pass of optimize sums a
 * weighted matrix and right-hand side over the non-fixed measurements, solves the system by LU
 * decomposition, adds the solution to every parameter and then recomputes the cost. initialize
 * must run first so that the parameters and measurements it uses exist.
 */
package unnamed;

import java.io.Serializable;

@Deprecated
public class IterativeSolver extends BaseOptimizer implements Serializable {

    private double absoluteTolerance;
    private static final double DEFAULT_RELATIVE_TOLERANCE = 1.0E-6;
    private double relativeTolerance;
    private static final long SERIAL_VERSION_UID = 5485001826076289109L;
    private static final double DEFAULT_ABSOLUTE_TOLERANCE = 1.0E-6;

    public IterativeSolver(int maxIterations, double absoluteTolerance, double relativeTolerance) {
        setMaxCostEvaluations(maxIterations);
        this.relativeTolerance = relativeTolerance;
        this.absoluteTolerance = absoluteTolerance;
    }

    public IterativeSolver() {
        this.relativeTolerance = DEFAULT_RELATIVE_TOLERANCE;
        this.absoluteTolerance = DEFAULT_ABSOLUTE_TOLERANCE;
    }

    public void setRelativeTolerance(double tol) {
        this.relativeTolerance = tol;
    }

    @Override
    public void optimize(ImageSpecs problem) throws OptimizationException {
        initialize(problem);

        double[] values = new double[parameters.length];
        Eigenpair residualsVector = new Eigenpair(parameters.length);
        double[] grad = residualsVector.getArray();
        RealMatrix residualsMatrix = MatrixFactory.create(parameters.length, parameters.length);

        double oldvalue = Double.POSITIVE_INFINITY;
        do {
            iterate();

            RealVector b = new Eigenpair(parameters.length);
            RealMatrix a = MatrixFactory.create(parameters.length, parameters.length);

            // Fixed measurements add nothing to a or b in this pass.
            for (int i = 0; i < measurements.length; i++) {
                if (!measurements[i].isFixed()) {
                    double wi = measurements[i].getWeight();
                    double c = measurements[i].getScale();

                    for (int j = 0; j < parameters.length; j++) {
                        values[j] = measurements[i].evaluate(parameters[j]);
                        grad[j] = wi * c * values[j];
                    }

                    // The reused matrix is rebuilt for each measurement as wi times values[k]
                    // times values[l], then summed into a.
                    for (int k = 0; k < parameters.length; k++) {
                        double dk = values[k];
                        for (int l = 0; l < parameters.length; l++) {
                            residualsMatrix.setEntry(k, l, wi * dk * values[l]);
                        }
                    }

                    a = a.add(residualsMatrix);
                    b = b.addVector(residualsVector);

                }
            }

            try {
                RealVector x = new LUDecomposition(a).getHandler().solveVector(b);
                for (int j = 0; j < parameters.length; j++) {
                    parameters[j].setValue(parameters[j].getValue() + x.getEntry(j));
                }
            } catch (MatrixException e) {
                throw new OptimizationException(ErrorCodes.SINGULAR_MATRIX);
            }
            // oldvalue takes the cost from before updateResidualsAndCost, so the loop test
            // compares consecutive passes, and the starting infinity never reaches the test. At
            // least two passes run. After that the loop stops once the change is no more than cost
            // times relativeTolerance, or once the absolute cost is no more than
            // absoluteTolerance. With the defaults, a cost going from 100 to 99.99999 changes by
            // 1e-5, below 1e-4, so the loop stops.
            oldvalue = this.cost;
            updateResidualsAndCost();
        } while ((getIterationCount() < 2) || ((FastMath.abs(oldvalue - this.cost) > this.cost * this.relativeTolerance) && (FastMath.abs(this.cost) > this.absoluteTolerance)));

    }

    public void setAbsoluteTolerance(double stop) {
        this.absoluteTolerance = stop;
    }

}
