/*
 * Stands for one unknown byte: getSize reports 1, matching the single writeByte in emit.
 * getMnemonic always throws IllegalStateException with the code as its message, such as "200" for
 * code 200.
 */
package unnamed;

/** A token of a code that is not known: one byte. */
public final class Placeholder extends SealedBaseNode {

    private final int code;

    public Placeholder(int code) {
        this.code = code;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(code);
    }

    @Override
    public String getMnemonic() {
        throw new IllegalStateException(Integer.toString(code));
    }
}
