/*
 * Entry that holds only its int code, fixed at construction.
 */
package unnamed;

/** An entry of the code table that {@link LookupTable#findByCode(int)} searches, known by its code. */
public class CodeEntry {
    public final int code;

    public CodeEntry(int code) {
        this.code = code;
    }
}
