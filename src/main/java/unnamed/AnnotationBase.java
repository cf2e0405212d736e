/*
 * Both overrides are final: control tokens always count as resolved, and asking one for an opcode
 * always throws IllegalStateException naming the concrete class.
 */
package unnamed;

/** Base of the control tokens, which steer evaluation and have no operand class. */
public abstract class AnnotationBase extends Instruction {

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final byte getOpcode() {
        throw new IllegalStateException(getClass().getName());
    }
}
