/*
 * An exception built from a message pattern that also carries a number. The second constructor
 * passes the value and the attrs array together as one two-element Object array.
 */
package unnamed;

public class NumericValue extends PatternException {

	private static final long serialVersionUID = -7447085893598031110L;

	public NumericValue(MessagePattern id, Number value, Object... attrs) { 
		super(id, value, attrs);
		this.value = value;
	}

	public Number getValue() {
		return value;
	}

	public NumericValue(MessagePattern id, MessagePattern typeId, Number value, Object... attrs) {
		super(id, typeId, new Object[]{value, attrs});
		this.value = value;
	}

	private final Number value;

}
