/*
 * Enum constants supply name(), which satisfies MessagePattern with the constant's own name.
 */
package unnamed;

/** Keys of the messages of the input errors of the fitted functions. */
public enum MessageKey implements MessagePattern {
    NULL_INPUT_ARRAY
}
