/*
 * Carries only a message, passed unchanged to the EvalException constructor.
 */
package unnamed;

/** Thrown where an expression names a property or method that is not there. */
public class UndefinedMemberException extends EvalException {

    public UndefinedMemberException(String message) {
        super(message);
    }
}
