/*
 * Forwards each constructor's arguments unchanged to OperandBase and reports itself as resolved by
 * returning true from isResolved.
 */
package unnamed;

public class Operand extends OperandBase {
    public Operand(String value, int opcode, Slot kind, int mask, Extras kind2) {
        super(value, opcode, kind, mask, kind2);
    }

    public Operand(String text, int opcode, Slot[] kinds, int kind2, Extras mask) {
        super(text, opcode, kinds, kind2, mask);
    }

    public Operand(String value, int opcode, Slot kind, int mask) {
        super(value, opcode, kind, mask);
    }

    public boolean isResolved() {
        return true;
    }
}
