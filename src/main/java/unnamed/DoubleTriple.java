/*
 * Immutable holder of three public final doubles. Its toString places separator strings from two
 * decoders between the values.
 */
package unnamed;

public final class DoubleTriple {

	public final double first;

	public final double second;

	public final double third;

	public DoubleTriple(double first, double second, double third) {
		super();
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(StringDecoderThree.decode(""));
		sb.append(first);
		sb.append(StringDecoderFour.decode(""));
		sb.append(second);
		sb.append(StringDecoderThree.decode(""));
		sb.append(third);
		sb.append("");
		return sb.toString();
	}
}
