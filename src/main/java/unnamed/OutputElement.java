/*
 * Contract for items that a writer can size and name before it asks them to write their bytes to
 * an ElementOutputStream.
 */
package unnamed;

import java.io.IOException;

/** An item that a file writer lays out and writes: its size, name and bytes. */
public interface OutputElement {
    int getSize();

    String getName();

    void write(ElementOutputStream outputStream) throws IOException, ImageFormatException;
}
