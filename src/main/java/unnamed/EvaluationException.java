/*
 * Checked error that records the point where a function evaluation failed.
 */
package unnamed;

/** Checked error raised when a function cannot be evaluated at a point. */
public class EvaluationException extends MathException {
    private static final long serialVersionUID = 1L;

    private final double[] point;

    public EvaluationException(Throwable cause, double x) {
        super(cause, null);
        // A failure at a single argument is stored as a one-element point.
        this.point = new double[] { x };
    }

    public EvaluationException(double[] point, MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
        // Cloned so later changes to the caller's array do not alter the stored point; getPoint
        // clones again for the same reason.
        this.point = point.clone();
    }

    /** @return the point where the evaluation failed */
    public double[] getPoint() {
        return point.clone();
    }
}
