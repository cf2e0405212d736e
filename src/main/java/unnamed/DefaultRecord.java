package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

public final class DefaultRecord extends RecordBase {
	/** The Record Identifier. */
	public final static short RECORD_ID = 0x5E;

	/** Creates new Default record. */
	public DefaultRecord() {

	}

	@Override
	public short getTypeCode() {
		return RECORD_ID;
	}

	/** {@inheritDoc} */
	@Override
	public void writeTo(DataWriter w) {
		w.writeShort(0);
	}

	/** {@inheritDoc} */
	@Override
	public int getSize() {
		return 2;
	}

	/** Creates new Default record specifying data reader.
	 * @param r Data reader.
	 */
	public DefaultRecord(DataReader r) {
		r.readShort();
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(Titles.decode(""));
		buffer.append(ServiceRegistry.b_5(""));
		return buffer.toString();
	}

	public static int getDataSize() {
		return 6;
	}

}
