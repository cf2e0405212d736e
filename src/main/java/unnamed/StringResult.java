/*
 * An immutable text value; the string is stored as given and returned unchanged.
 */
package unnamed;

/** A text formula value. */
public final class StringResult implements TileValue {

    private final String text;

    public StringResult(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
