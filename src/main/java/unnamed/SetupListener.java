/*
 * On the first step it sees, samples the interpolator at order-many evenly spaced times across
 * that step and scales each derivative by the spacing. It then writes the time, step size, first
 * scaled row and a solution built from the remaining rows into the shared process fields. Finally
 * it throws StopException.
 */
package unnamed;

/**
 * Handles the first step of the starter integrator: samples the scaled derivatives at equally spaced times
 * within it, hands them to the multistep process as its first Nordsieck vector and stops the starter.
 */
public class SetupListener implements StepHandler {
    private final AbstractProcess process;

    private final int dimension;

    public SetupListener(AbstractProcess process, int dimension) {
        this.process = process;
        this.dimension = dimension;
    }

    @Override
    public void reset() {
    }

    @Override
    public void handleStep(StepInterpolator interpolator, boolean isLast) throws IntegratorException {
        int nSteps = AbstractProcess.getOrder(process);
        double start = interpolator.getMean();
        // The getMean value is the start and the getVariance value the end. Example: start 0, end
        // 1 and order 4 give h 0.25 and samples at 0, 0.25, 0.5 and 0.75, so the end itself is
        // never sampled.
        double h = (interpolator.getVariance() - start) / nSteps;
        double[][] scaled = new double[nSteps][dimension];
        for (int i = 0; i < nSteps; i++) {
            interpolator.setParameter(start + i * h);
            double[] yDot = interpolator.getGradient();
            for (int j = 0; j < dimension; j++) {
                scaled[i][j] = h * yDot[j];
            }
        }
        process.time = start;
        process.stepSize = h;
        process.values = scaled[0];
        process.solution = process.createSolution(scaled[0], java.util.Arrays.copyOfRange(scaled, 1, nSteps));
        // Throwing instead of returning ends the starter integration right after this first step.
        throw new StopException();
    }
}
