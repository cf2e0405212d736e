/*
 * Holds the solver it was created for; evaluate gives the curve value, and evaluateVector gives
 * the partial derivatives for amplitude, frequency and phase.
 */
package unnamed;

/** Harmonic function a cos(&omega; x + &phi;) of the parameters (a, &omega;, &phi;), with its gradient. */
public class ParametricModel implements Integrand {
    /** The solver that fits with this model. */
    public final Solver owner;

    public ParametricModel(Solver owner) {
        this.owner = owner;
    }

    public double evaluate(double x, double[] p) {
        return p[0] * Math.cos(p[1] * x + p[2]);
    }

    public double[] evaluateVector(double x, double[] p) {
        double alpha = p[1] * x + p[2];
        double aSin = p[0] * Math.sin(alpha);
        // With alpha = p1 x + p2, the gradient is cos alpha, -p0 x sin alpha and -p0 sin alpha; p
        // = {2, 1, 0} at x = 0 gives {1, 0, 0}.
        return new double[] { Math.cos(alpha), -x * aSin, -aSin };
    }
}
