/*
 * Stateless one-byte instruction shared through INSTANCE: emit writes TAG plus the kind, matching
 * getSize's one byte.
 */
package unnamed;

public final class TagMarker extends SealedBaseNode {
	private static final int VERSION = 1;
	public static final byte TAG = 22;

    public static final Instruction INSTANCE = new TagMarker();

    private TagMarker() {
    }

	@Override
	public int getSize() {
        return 1;
    }

	@Override
	public void emit(DataWriter writer) {
		writer.writeByte(TAG + getKind());
	}

	@Override
	public String getMnemonic() {
		return LabelCodec.decode("");
	}
}
