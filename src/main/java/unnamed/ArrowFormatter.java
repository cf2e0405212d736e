/*
 * Singleton operator that joins two arguments with ">" between them, reporting code 13 and kind 2
 * to its base class.
 */
package unnamed;

public final class ArrowFormatter extends FixedByteOp {

	private static final String SEPARATOR = ">";

	public static final byte SEPARATOR_CODE = 13;
	public static final FixedByteOp INSTANCE = new ArrowFormatter();

	private ArrowFormatter() {
		// nop
	}

	@Override
	public int getKind2() {
		return 2;
	}

	@Override
	public byte getValue() {
		return SEPARATOR_CODE;
	}

	@Override
	public String format(String[] args) {
		StringBuffer sb = new StringBuffer();
		sb.append(args[0]);
		sb.append(SEPARATOR);
		sb.append(args[1]);
		return sb.toString();
	}
	
}
