/*
 * Typed wrapper around one brightness deviation; toString gives Double.toString of the value.
 */
package unnamed;

/** A brightness deviation of a photo from its neighbours; the table shows it as a coloured bar. */
public class FlickerValue {
	private final double value;

	public FlickerValue(double value) { this.value = value; }

	public double getValue() { return value; }

	@Override
	public String toString() { return Double.toString(value); }
}
