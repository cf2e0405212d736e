/*
 * Single shared fixed-byte operation, with code 6 and kind 2, that formats its first two operand
 * strings joined by a decoded separator.
 */
package unnamed;

/** 
 * Array joining device.
 */
public final class ArrayJoiner extends FixedByteOp {

	/** INSTANCE. */
	public static final FixedByteOp INSTANCE = new ArrayJoiner();
	public static final byte CODE = 6;

	/** {@inheritDoc} */
	@Override
	public String format(String[] parts) {
		StringBuffer sb = new StringBuffer();
		// Only parts[0] and parts[1] are read, and an array shorter than two throws
		// ArrayIndexOutOfBoundsException.
		sb.append(parts[0]);
		sb.append(Separators.decode(""));
		sb.append(parts[1]);
		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public byte getValue() {
		return CODE;
	}

	/** {@inheritDoc} */
	@Override
	public int getKind2() {
		return 2;
	}

	private ArrayJoiner() {

	}
}
