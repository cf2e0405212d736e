/*
 * Immutable wrapper of a cell's string; getData and toString return it unchanged, and getLength
 * counts its chars.
 */
package unnamed;

/** The text of a cell. */
public final class ImageData {
    private final String data;

    public ImageData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getLength() {
        return data.length();
    }

    @Override
    public String toString() {
        return data;
    }
}
