/*
 * configure builds the coefficients of each component's polynomial once per step, and copyArrays
 * then evaluates them at any theta to give the state and its time derivative. The start state and
 * derivatives come from the constructor, and configure uses the superclass's xValues as the end
 * state. Without a middle state the polynomial is the cubic Hermite through both ends. With a
 * middle state, a quartic term also bends it through the middle value, and the size of that term
 * gives the error estimate.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Step interpolator of the Gragg-Bulirsch-Stoer integrator: the quartic that takes the start and end states
 * and derivatives of the step and the extrapolated state at its middle.
 */
public class DenseExtrapolator extends ExtrapolationStep {
    private static final long serialVersionUID = 1L;

    private double[] y0, y0Dot, y1Dot;

    private double[][] yMidDots;

    /** Coefficients of the quartic in theta: c0 .. c4. */
    private double[][] polynoms;

    /**
     * True when the last configure had a middle state; while it is false, estimateError answers 0.
     */
    private boolean midpoint;

    public DenseExtrapolator() {
    }

    /**
     * @param y the state at the start of the step (kept, not copied)
     * @param y0Dot the derivatives at the start
     * @param y1 the state at the end
     * @param y1Dot the derivatives at the end
     * @param yMidDots the state at the middle first
     */
    public DenseExtrapolator(double[] y, double[] y0Dot, double[] y1, double[] y1Dot, double[][] yMidDots,
            boolean forward) {
        super(y1, forward);
        this.y0 = y;
        this.y0Dot = y0Dot;
        this.y1Dot = y1Dot;
        this.yMidDots = yMidDots;
        polynoms = new double[5][y.length];
    }

    public DenseExtrapolator(DenseExtrapolator other) {
        super(other);
        // The copy owns fresh coefficient arrays but carries none of the step data, so it can only
        // evaluate the polynomial already built.
        polynoms = new double[5][];
        for (int k = 0; k < 5; k++) {
            polynoms[k] = other.polynoms[k].clone();
        }
        midpoint = other.midpoint;
    }

    @Override
    public StepInterpolator copy() {
        return new DenseExtrapolator(this);
    }

    /**
     * Computes the quartic of a step of size h; mu < 0 means no middle state (a cubic is used).
     */
    public void configure(int mu, double h) {
        midpoint = mu >= 0;
        for (int i = 0; i < y0.length; i++) {
            // Example with h = 1, y0 = 0, an end state of 1 and both slopes 1: diff = 1 and a = b
            // = 0, so the coefficients are 0, 1, 0, 0, 0, which is the line p = theta.
            double diff = xValues[i] - y0[i];
            double a = h * y0Dot[i] - diff;
            double b = diff - h * y1Dot[i];
            // cubic Hermite: y0 + diff * t + (a * (1 - t) + b * t) * t * (1 - t)
            polynoms[0][i] = y0[i];
            // The slopes match because dp/dtheta equals h times y'. At theta 0 it is c1 = diff + a
            // = h*y0Dot, and at theta 1 it is c1 + 2c2 + 3c3 = diff - b = h*y1Dot.
            polynoms[1][i] = diff + a;
            polynoms[2][i] = b - 2 * a;
            polynoms[3][i] = a - b;
            polynoms[4][i] = 0;
            if (midpoint) {
                // This is the cubic's value at theta = 0.5; in the example it is 0.5.
                double cubicMid = 0.5 * (y0[i] + xValues[i]) + 0.125 * (a + b);
                // The term t^2(1-t)^2 equals 1/16 at theta = 0.5, hence the factor 16. In the
                // example, a middle state of 0.6 gives q = 1.6, and the quartic then passes
                // through 0.6 at the middle.
                double q = 16 * (yMidDots[0][i] - cubicMid);
                // add q * t^2 * (1 - t)^2, zero with its slope at both ends
                polynoms[2][i] += q;
                polynoms[3][i] -= 2 * q;
                polynoms[4][i] = q;
            }
        }
    }

    /** @return the root mean square of the middle correction over the scale: an estimate of the cubic's error */
    public double estimateError(double[] scale) {
        double error = 0;
        if (midpoint) {
            for (int i = 0; i < scale.length; i++) {
                // c4 / 16 is the middle state less the cubic's middle value. In the example that
                // is 1.6 / 16 = 0.1, so with a scale of 1 the estimate is 0.1.
                double e = polynoms[4][i] / 16 / scale[i];
                error += e * e;
            }
            // With an empty scale this divides 0 by 0 and gives NaN.
            error = Math.sqrt(error / scale.length);
        }
        return error;
    }

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) {
        // theta is relative to the step, so the time derivative is dp/dtheta divided by h. A zero
        // step gives a derivative of 0 rather than dividing by zero.
        double hInv = h == 0 ? 0 : 1 / h;
        for (int i = 0; i < xTarget.length; i++) {
            double v = 0, d = 0;
            // Applies Horner's rule to both polynomials at once: v collects the sum of c_k
            // theta^k, and d collects the sum of k c_k theta^(k-1). c0 is skipped for d because it
            // has no derivative term.
            for (int k = 4; k >= 0; k--) {
                v = v * theta + polynoms[k][i];
                if (k > 0) {
                    d = d * theta + k * polynoms[k][i];
                }
            }
            xTarget[i] = v;
            yTarget[i] = d * hInv;
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeBaseState(out);
        for (double[] p : polynoms) {
            for (double v : p) {
                out.writeDouble(v);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        double t = readBaseState(in);
        // The rows are sized by xValues.length as it stands after readBaseState, and the
        // coefficients are read in the same row order that writeExternal wrote them.
        polynoms = new double[5][xValues.length];
        for (double[] p : polynoms) {
            for (int i = 0; i < p.length; i++) {
                p[i] = in.readDouble();
            }
        }
        // A cubic step was written with c4 = 0, so treating every restored step as having a middle
        // state still makes estimateError give 0 for it.
        midpoint = true;
        restoreBaseState(t);
    }
}
