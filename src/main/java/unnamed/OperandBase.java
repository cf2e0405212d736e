/*
 * The constructors chain from the shortest form to the array form: one slot kind is wrapped in a
 * one-element array, and a missing extras becomes null, before the three fields are set.
 */
package unnamed;

/** Operand definition: its text, mask and extras (the opcode and slot kinds are not kept). */
public abstract class OperandBase {
    public final String text;
    public final int mask;
    public final Extras extras;

    protected OperandBase(String text, int opcode, Slot[] kinds, int mask, Extras extras) {
        this.text = text;
        this.mask = mask;
        this.extras = extras;
    }

    protected OperandBase(String text, int opcode, Slot kind, int mask, Extras extras) {
        this(text, opcode, new Slot[] { kind }, mask, extras);
    }

    protected OperandBase(String text, int opcode, Slot kind, int mask) {
        this(text, opcode, kind, mask, null);
    }
}
