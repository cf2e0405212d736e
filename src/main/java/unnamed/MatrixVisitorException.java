/*
 * Unchecked exception with no message or cause of its own.
 */
package unnamed;

/** Raised by a matrix visitor to stop a walk. */
public class MatrixVisitorException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
