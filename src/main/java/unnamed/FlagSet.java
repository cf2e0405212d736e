/*
 * Wraps the operator code of a counting criterion. describe maps the code to its sign through a
 * table indexed by code, isSet applies the operator to a compareTo-style result, and test applies
 * the two equality operators to a match flag.
 */
package unnamed;

/** The comparison operator of a counting criterion: 0 none, 1 =, 2 &lt;&gt;, 3 &lt;=, 4 &lt;, 5 &gt;, 6 &gt;=. */
public final class FlagSet {

    /**
     * The index equals the operator code, so codes outside 0 to 6 make describe throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] SIGNS = { "", "=", "<>", "<=", "<", ">", ">=" };

    private final int code;

    public FlagSet(int code) {
        this.code = code;
    }

    /** Returns the operator code. */
    public int getCount() {
        return code;
    }

    /** Returns the operator sign. */
    public String describe() {
        return SIGNS[code];
    }

    /** Tells whether a comparison result (negative, 0 or positive) satisfies the operator. */
    public boolean isSet(int cmp) {
        switch (code) {
            case 2:
                return cmp != 0;
            case 3:
                return cmp <= 0;
            case 4:
                return cmp < 0;
            case 5:
                return cmp > 0;
            case 6:
                return cmp >= 0;
            // Codes 0 and 1, and any other unlisted code, fall back to equality, e.g. isSet(0) is
            // true for code 1.
            default:
                return cmp == 0;
        }
    }

    /** Tells whether a match (or mismatch) satisfies an equality operator. */
    public boolean test(boolean match) {
        // Only codes 0 to 2 are allowed here; an ordering operator throws with its sign as the
        // message, e.g. code 4 throws "<".
        if (code > 2) {
            throw new IllegalStateException(describe());
        }
        // Code 2 inverts the match, while 0 and 1 pass it through.
        return code == 2 ? !match : match;
    }
}
