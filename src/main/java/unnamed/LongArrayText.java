/*
 * The constructor keeps nothing from its array, and toString returns an empty String.
 */
package unnamed;

/** Holds hidden text given as numbers; it hands back no plain text. */
public class LongArrayText {
    public LongArrayText(long[] values) {
    }

    public String toString() {
        return "";
    }
}
