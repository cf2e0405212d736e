/*
 * Fixed-size record holding four ints, identified by type code 0x1002. The ints are read from and
 * written to a stream in alpha, beta, gamma, delta order. clone returns a new record with the same
 * four values.
 */
package unnamed;

public final class MetadataRecord extends RecordBase {
	public static final short TYPE_ID = 0x1002;
	private int alpha;
	private int beta;
	private int gamma;
	private int delta;

	public int getAlpha() {
		return alpha;
	}

	public int getBeta() {
		return beta;
	}

	public int getGamma() {
		return gamma;
	}

	public int getDelta() {
		return delta;
	}

	public void setAlpha(int value) {
		this.alpha = value;
	}

	public void setBeta(int value) {
		this.beta = value;
	}

	public void setGamma(int value) {
		this.gamma = value;
	}

	public void setDelta(int value) {
		this.delta = value;
	}

	public MetadataRecord() {
	}

	/**
	 * Reads the four ints in the same order writeTo emits them; changing either order breaks a
	 * write-then-read round trip.
	 */
	public MetadataRecord(DataReader stream) {
		alpha = stream.readInt();
		beta = stream.readInt();
		gamma = stream.readInt();
		delta = stream.readInt();
	}

	@Override
	public int getSize() {
		// Four ints of four bytes each; must stay in step with what writeTo writes if fields
		// change.
		return 16; // Non-varlength
	}

	@Override
	public short getTypeCode() {
		return TYPE_ID;
	}

	@Override
	public void writeTo(DataWriter out) {
		out.writeInt(getAlpha());
		out.writeInt(getBeta());
		out.writeInt(getGamma());
		out.writeInt(getDelta());
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(StringPool.text(""));
		buf.append(TextPool.text("")).append(getAlpha()).append('\n');
		buf.append(StringPool.text("")).append(getBeta()).append('\n');
		buf.append(TextPool.text("")).append(getGamma()).append('\n');
		buf.append(StringPool.text("")).append(getDelta()).append('\n');
		buf.append(TextPool.text(""));
		return buf.toString();
	}

	@Override
	public Object clone() {
		// Builds a new instance rather than calling super.clone, copying all four fields by hand.
		MetadataRecord rec = new MetadataRecord();
		rec.alpha = getAlpha();
		rec.beta = getBeta();
		rec.gamma = getGamma();
		rec.delta = getDelta();
		return rec;
	}
}
