package unnamed;

/** Operand definition: its text, opcode, slot kinds, mask and extras. */
public abstract class OperandBase {
    public final String text;
    public final int opcode;
    public final Slot[] kinds;
    public final int mask;
    public final Extras extras;

    protected OperandBase(String text, int opcode, Slot[] kinds, int mask, Extras extras) {
        this.text = text;
        this.opcode = opcode;
        this.kinds = kinds;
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
