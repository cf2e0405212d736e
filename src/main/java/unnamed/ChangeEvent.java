/*
 * Immutable pair of a kind and a code, set in the constructor and only read afterwards.
 */
package unnamed;

/** An event of some kind with a code. */
public class ChangeEvent {
    private final int kind;
    private final int code;

    public ChangeEvent(int kind, int code) {
        this.kind = kind;
        this.code = code;
    }

    public int getKind() {
        return kind;
    }

    public int getCode() {
        return code;
    }
}
