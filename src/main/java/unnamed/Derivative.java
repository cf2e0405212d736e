/*
 * Forwards every derivative evaluation to the process. The dimension is fixed at construction and
 * is not checked against the arrays passed in.
 */
package unnamed;

/** The equations of a multistep integration as its starter sees them: evaluations are counted by the process. */
public class Derivative implements DifferentialEquations {
    private final AbstractProcess process;

    private final int dimension;

    public Derivative(AbstractProcess process, int dimension) {
        this.process = process;
        this.dimension = dimension;
    }

    @Override
    public int getDimension() {
        return dimension;
    }

    @Override
    public void computeDerivatives(double t, double[] y, double[] yDot) throws IntegrationStepException {
        // Any exception thrown by the process passes through unchanged.
        process.computeDerivatives(t, y, yDot);
    }
}
