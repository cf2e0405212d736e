/*
 * An abstract formatting instruction that fixes the opcode at 32 for every subclass and defines
 * three mode constants.
 */
package unnamed;

public abstract class NumericFormat extends Instruction {

	public static final int MODE_ZERO = 0;

	public static final int MODE_ONE = 1;

	public static final int MODE_TWO = 2;

	public abstract String format(String[] c);

	public abstract int getKind2();

	@Override
	public byte getOpcode() {
		return 32;
	}

}
