/*
 * Thrown from inside a visitor to end a walk early; it adds nothing to MatrixVisitorException.
 */
package unnamed;

/** Raised by an element visitor or transform to stop a walk. */
public class VisitException extends MatrixVisitorException {
    private static final long serialVersionUID = 1L;
}
