package unnamed;

import java.util.Comparator;

/**
 * Comparator responsible for sorting the measurements in decreasing or
 * increasing order according to a sign: positive means increasing and negative
 * means decreasing.
 * 
 */
public class SignedComparator implements Comparator<Measurement> {
	public final int sign;
	@SuppressWarnings("unused")
	public final Samples samples;
	public SignedComparator(final Samples samples, final int sign) {
		super();
		this.samples = samples;
		this.sign = sign;
	}
	@Override
	public int compare(final Measurement m1, final Measurement m2) {
		return sign * Double.compare(m1.getValue(), m2.getValue());
	}
}
