/*
 * Reports the shared abscissa x and the indices of both points through the DUPLICATE_NODE message.
 */
package unnamed;

/** Two interpolation points share one abscissa. */
public class DuplicateNodeException extends MathException {
    private static final long serialVersionUID = 1L;

    public DuplicateNodeException(double x, int first, int second) {
        super(ErrorMessage.DUPLICATE_NODE, x, first, second);
    }
}
