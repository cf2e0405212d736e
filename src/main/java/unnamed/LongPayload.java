/*
 * Reads every remaining byte of the record and passes them to Payload.
 */
package unnamed;

/** Smart-tag feature data (kind 4): the rest of the record. */
public final class LongPayload extends Payload {

    public LongPayload(DataReader in) {
        super(in.readBytes());
    }
}
