/*
 * A DataOutputStream over the given stream, so multi-byte values are written big-endian.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.OutputStream;

/** The stream that output elements are written to. */
public class ElementOutputStream extends DataOutputStream {
    public ElementOutputStream(OutputStream out) {
        super(out);
    }
}
