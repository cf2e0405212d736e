/*
 * Exception built from a message pattern and its arguments, both handed unchanged to the
 * MathException constructor.
 */
package unnamed;

/** Checked error of a distribution function evaluated at an unsupported value. */
public class SettingException extends MathException {
    private static final long serialVersionUID = 1L;

    public SettingException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
