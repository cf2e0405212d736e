/*
 * Writes a property set's stored bytes out unchanged, after checking that they still pass
 * Sections.isPropertySet; otherwise the exception names the set's class.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a property set back as a stream. */
public class SectionWriter {
    private final PropertySet set;

    public SectionWriter(PropertySet set) {
        this.set = set;
    }

    public void write(OutputStream out) throws IOException, SectionWriteException {
        if (set.data == null || !Sections.isPropertySet(set.data)) {
            throw new SectionWriteException(String.valueOf(set.getClass()));
        }
        out.write(set.data);
    }
}
