/*
 * Abstract instruction whose opcode is fixed at 32 and which always reports itself resolved;
 * toString joins the class name, the mnemonic and two decoded strings, and all three methods are
 * final.
 */
package unnamed;

public abstract class SealedBaseNode extends Instruction {
	
	@Override
	public final byte getOpcode() {
		return 32;
	}

	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer(64);
		buf.append(getClass().getName()).append(InstructionText.decode(""));
		buf.append(getMnemonic());
		buf.append(ArcLengthSpline.decode(""));
		return buf.toString();
	}

	@Override
	public final boolean isResolved() {
		return true;
	}
	
}
