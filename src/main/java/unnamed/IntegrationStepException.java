/*
 * As a subclass of IntegratorException, it is caught by any IntegratorException handler. The
 * message pattern and arguments are forwarded unchanged.
 */
package unnamed;

/** Checked error of an ODE integration step: the derivatives cannot be computed or the step is too small. */
public class IntegrationStepException extends IntegratorException {
    private static final long serialVersionUID = 1L;

    public IntegrationStepException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
