/*
 * Advances a differential system from t0 toward t with a multistep scheme whose state lives in the
 * inherited fields previousScaled, derivativeBuffer, stepSize and currentTime. integrate seeds
 * these with initializeStep. Each pass then shrinks the step until a tolerance-weighted RMS error
 * drops below 1, moves a MultistepInterpolator to the step end, evaluates the equations there and
 * rebuilds the derivative buffer. advanceState then returns the new time. The next step size comes
 * from the accepted error through computeStepFactor and adjustStep, and is cut so the final step
 * lands exactly on t.
 */
package unnamed;

import java.util.Iterator;

public class AdamsBashforthIntegrator extends AbstractIntegrator {
    /**
     * One scalar absolute and one scalar relative tolerance apply to every component, and nSteps
     * is passed to the superclass twice.
     */
    public AdamsBashforthIntegrator(int nSteps, double minStep, double maxStep, double scalAbsoluteTolerance, double scalRelativeTolerance)

            throws IllegalArgumentException {
        super(METHOD_NAME, nSteps, nSteps, minStep, maxStep, scalAbsoluteTolerance, scalRelativeTolerance);
    }

    @Override
    public double integrate(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegratorException, IntegrationStepException {
        final int n = y0.length;
        startIntegration(equations, t0, y0, t, y);
        setEquations(equations);
        resetCounters();

        final boolean forward = (t > t0);

        // compute the initialization data
        if (y != y0) {
            // The copy is skipped when the caller passes the same array for y0 and y, since y then
            // already holds the start state.
            System.arraycopy(y0, 0, y, 0, n);
        }

        double[] yDot0 = new double[n];
        MultistepInterpolator stepState = new MultistepInterpolator();
        stepState.reset(y, forward);
        // Handlers are reset before the first step, so none carries state from an earlier run.
        Iterator iterator = stepHandlers.iterator();
        while (iterator.hasNext()) {
            StepHandler handler = (StepHandler) iterator.next();
            handler.reset();
        }

        setLastStep(false);

        // initialize step size
        initializeStep(t0, y, t);
        stepState.restore(this.currentTime, stepSize, previousScaled, derivativeBuffer);
        stepState.setTime(this.currentTime);
        // Index of the highest stored derivative row, whose entries drive the error estimate
        // below.
        final int numSteps = derivativeBuffer.getDerivativeCount() - 1;
        double hNew = stepSize;
        stepState.rescale(hNew);

        lastStep = false;

        do {

            // Starting above 1 forces the inner loop to run at least once.
            double error = 10.0;
            while (error >= 1.0) {
                stepSize = hNew;
                error = 0.0;
                for (int j = 0; j < dimension; ++j) {
                    final double z = FastMath.abs(y[j]);
                    // Example: with absolute 1e-6, relative 1e-3 and |y[j]| = 2, tol = 1e-6 +
                    // 0.002 = 0.002001. Per-component vector tolerances replace the scalars when
                    // they are set.
                    final double tol = (vectorAbsTolerance == null) ? scalAbsoluteTolerance + scalRelativeTolerance * z : vectorAbsTolerance[j] + vectorRelTolerance[j] * z;
                    final double ratio = derivativeBuffer.get(numSteps, j) / tol;
                    error += ratio * ratio;
                }
                // RMS over all components: ratios 0.6 and 0.8 give sqrt((0.36 + 0.64) / 2) ≈
                // 0.707, so the step is accepted. Any value of 1 or more shrinks the step and
                // retries.
                error = FastMath.sqrt(error / dimension);
                if (error >= 1.0) {
                    final double factor = computeStepFactor(error);
                    hNew = adjustStep(stepSize * factor, forward, false);
                    stepState.rescale(hNew);
                }
            }

            final double stepEnd = this.currentTime + stepSize;

            stepState.finishStep();
            stepState.estimate(stepEnd);
            System.arraycopy(stepState.getState(), 0, y, 0, y0.length);
            evaluateDerivatives(stepEnd, y, yDot0);
            final double[] yDot1 = new double[y0.length];
            for (int j = 0; j < y0.length; j++) {
                // The end-point derivative is multiplied by the step size, giving the scaled form
                // that is later kept in previousScaled.
                yDot1[j] = stepSize * yDot0[j];
            }

            // A copy is updated, so the current buffer stays unchanged until advanceState has run.
            final DerivativeBuffer yMidDots = copyDerivatives(derivativeBuffer);
            computeDerivatives(previousScaled, yDot1, yMidDots);
            stepState.restore(stepEnd, stepSize, yDot1, yMidDots);
            stepState.setTime(stepEnd);
            this.currentTime = advanceState(stepState, y, yDot0, t);
            // The new scaled derivative and buffer replace the old ones only after advanceState,
            // and the interpolator is restored from them again.
            previousScaled = yDot1;
            derivativeBuffer = yMidDots;
            stepState.restore(stepEnd, stepSize, previousScaled, derivativeBuffer);

            if (!lastStep) {
                stepState.setTime(this.currentTime);
                // When needsProjection is set, the step is re-initialized from the current point
                // before the next size is chosen.
                if (needsProjection) {
                    initializeStep(this.currentTime, y, t);
                    stepState.restore(this.currentTime, stepSize, previousScaled, derivativeBuffer);
                }

                // At this point error holds the accepted value below 1, and the factor derived
                // from it sets the size of the next step.
                final double factor = computeStepFactor(error);
                final double scaledH = stepSize * factor;
                final double nextT = this.currentTime + scaledH;
                final boolean nextIsLast = forward ? (nextT >= t) : (nextT <= t);
                hNew = adjustStep(scaledH, forward, nextIsLast);

                final double filteredNextT = this.currentTime + hNew;
                final boolean filteredNextIsLast = forward ? (filteredNextT >= t) : (filteredNextT <= t);
                // Example: currentTime 9.7, t 10 and hNew 0.5 give 10.2 ≥ 10, so hNew becomes 0.3
                // and the next step ends exactly at t.
                if (filteredNextIsLast) {
                    hNew = t - this.currentTime;
                }
                stepState.rescale(hNew);
            }
        } while (!lastStep);

        final double stopTime = this.currentTime;
        finishIntegration();
        // Returns the time that advanceState last reported.
        return stopTime;
    }
    private static final String METHOD_NAME = ("Adams-Bashforth");

    /**
     * Takes per-component tolerance arrays, which the error loop uses instead of the scalar pair.
     */
    public AdamsBashforthIntegrator(int nSteps, double minStep, double maxStep, double[] vecAbsoluteTolerance, double[] vecRelativeTolerance)

            throws IllegalArgumentException {
        super(METHOD_NAME, nSteps, nSteps, minStep, maxStep, vecAbsoluteTolerance, vecRelativeTolerance);
    }

}
