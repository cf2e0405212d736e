/*
 * An exception type for failed value conversions that carries only a message.
 */
package unnamed;

/** Thrown where a value cannot be converted to the type asked for. */
public class ConversionException extends EvalException {

    public ConversionException(String message) {
        super(message);
    }
}
