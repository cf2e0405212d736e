/*
 * An immutable description of a defined name; its flags are worked out from options and the token
 * array on every call.
 */
package unnamed;

/** A defined name of a workbook: its text, option bits, scope (0 the workbook, else sheet index + 1) and tokens. */
public final class TableItem implements MemberInfo {
    private final String name;
    private final int options;
    private final int type;
    private final Instruction[] tokens;

    public TableItem(String name, int options, int type, Instruction[] tokens) {
        this.name = name;
        this.options = options;
        this.type = type;
        this.tokens = tokens;
    }

    public String getName() {
        return name;
    }

    /** Returns the scope: 0 for the workbook, else the sheet index + 1. */
    public int getType() {
        return type;
    }

    /** Tells whether the name is that of a function (option bit 1). */
    public boolean isStatic() {
        // Example: options 2 or 3 make the name a function; options 0 or 1 do not.
        return (options & 2) != 0;
    }

    /** Tells whether the name has a formula: tokens, and is no function. */
    public boolean isAbstract() {
        // The token array must not be null. Example: three tokens with options 0 give true, and
        // with options 2 give false.
        return tokens.length > 0 && !isStatic();
    }

    public Instruction[] getParameters() {
        return tokens;
    }
}
