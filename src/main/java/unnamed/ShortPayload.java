/*
 * Payload that takes every remaining byte of the reader as its data.
 */
package unnamed;

/** Sheet-protection feature data (kind 2): the rest of the record. */
public final class ShortPayload extends Payload {

    public ShortPayload(DataReader in) {
        super(in.readBytes());
    }
}
