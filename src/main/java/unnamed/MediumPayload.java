/*
 * Reads exactly four bytes and hands them to Payload.
 */
package unnamed;

/** Formula-error feature data (kind 3): a 4-byte set of ignored error checks. */
public final class MediumPayload extends Payload {

    public MediumPayload(DataReader in) {
        super(readFour(in));
    }

    /**
     * Static because it runs inside the super call, before the object exists.
     */
    private static byte[] readFour(DataReader in) {
        byte[] data = new byte[4];
        in.readFully(data);
        return data;
    }
}
