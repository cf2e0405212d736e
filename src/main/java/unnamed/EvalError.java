/*
 * Evaluation failure for a value a node cannot take; catching EvalException also catches it.
 */
package unnamed;

/** Thrown where an expression node is given a value it cannot take. */
public class EvalError extends EvalException {

    public EvalError(String message) {
        super(message);
    }
}
