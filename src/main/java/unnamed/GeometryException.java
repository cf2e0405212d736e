/*
 * Unchecked exception that carries only a message, so methods that throw it need not declare it.
 */
package unnamed;

/** Thrown when a matrix or shape does not have the form an operation needs. */
public class GeometryException extends RuntimeException {
    public GeometryException(String message) {
        super(message);
    }
}
