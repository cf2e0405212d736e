/*
 * Call begin first, which zeroes the state array, then visit for every element, then result.
 * result adds the previous state and scaled derivative to the signed row sums and returns a
 * tolerance-weighted error measure.
 */
package unnamed;

import java.util.Arrays;

/**
 * Walks the corrected higher order derivatives of an Adams-Moulton step: the corrected state is the previous
 * state plus the scaled derivative less the even rows plus the odd ones; the result is the scaled
 * difference between corrected and predicted state.
 */
public class Corrector implements ElementVisitor {
    private final AbstractIntegrator integrator;

    private final double[] previous, scaled, after, before;

    /** @param state the predicted state, replaced by the corrected one */
    public Corrector(AbstractIntegrator integrator, double[] previous, double[] scaled, double[] state) {
        this.integrator = integrator;
        this.previous = previous;
        this.scaled = scaled;
        this.after = state;
        // The state array is also the output, so the predicted values are cloned here before begin
        // zeroes it.
        this.before = state.clone();
    }

    @Override
    public void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
        // Zeroing is required because visit only accumulates into the array.
        Arrays.fill(after, 0.0);
    }

    @Override
    public void visit(int row, int column, double value) {
        // The column is the state component. Even rows are subtracted and odd rows added, so
        // values 3 (row 0) and 1 (row 1) give -2.
        after[column] += (row & 1) == 0 ? -value : value;
    }

    /** @return the root mean square of the correction relative to the tolerances */
    @Override
    public double result() {
        AbstractIntegrator a = integrator;
        double error = 0;
        for (int i = 0; i < after.length; i++) {
            // Every component is corrected, but only the first dimension components count toward
            // the error below.
            after[i] += previous[i] + scaled[i];
            // For example, with previous 1.0, corrected 1.1, predicted 1.05, absolute tolerance 0
            // and relative 0.01: yScale is 1.1, tol is 0.011 and the ratio is about 4.55.
            if (i < a.dimension) {
                double yScale = Math.max(Math.abs(previous[i]), Math.abs(after[i]));
                double tol = a.vectorAbsTolerance == null ? a.scalAbsoluteTolerance + a.scalRelativeTolerance * yScale
                        : a.vectorAbsTolerance[i] + a.vectorRelTolerance[i] * yScale;
                double ratio = (after[i] - before[i]) / tol;
                error += ratio * ratio;
            }
        }
        // The mean is taken over dimension, not over the array length.
        return Math.sqrt(error / a.dimension);
    }
}
