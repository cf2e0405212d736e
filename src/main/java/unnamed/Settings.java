/*
 * Declares get and set accessors for short, byte, boolean, int and string settings, plus byte and
 * short constants. The accessors do not all pair by name: setMode sits beside getKind, setFlags
 * has no getter, and getStyle has no setter.
 */
package unnamed;

/**
 * Settings values with their accessors and constants.
 */
public interface Settings {
	public void setLevel (short value);
	public short getLimit();
	public void setLimit (short value);

	public void setEnabled (boolean value);
	public boolean isEnabled();

	public void setSize (short value);
	public short getSize();

	public boolean isActive();

	public void setMode (short value);
	public short getKind();

	public void setName (String value);
	public String getName();

	public void setValue (int value);
	public int getValue();

	public void setActive (boolean value);

	public void setType (byte value);
	public byte getType();

	public void setFlags (byte value);

	public void setCount (short value);
	public short getCount();

	public short getStyle();
	public short getLevel();



	/**
	 * Several constants share values: VALUE_K and VALUE_L are both 1, VALUE_B and VALUE_H are both
	 * 2, and VALUE_A2 and VALUE_E2 are both 0.
	 */
	public static final byte VALUE_A2 = (byte) 0x00;
	public static final byte VALUE_B = (byte) 0x02;
	public static final short VALUE_C = (short) 0x0001;
	public static final short VALUE_A = (short) 0x000A;
	public static final short VALUE_D = (short) 0x02bc;
	public static final byte VALUE_E2 = (byte) 0x00;
	public static final short VALUE_E = (short) 0x0002;
	public static final byte VALUE_H = (byte) 0x02;
	public static final byte VALUE_H2 = (byte) 0x21;
	public static final byte VALUE_I = (byte) 0x22;
	public static final short VALUE_I2 = (short) 0x0190;
	public static final byte VALUE_K = (byte) 0x01;
	public static final byte VALUE_L = (byte) 0x01;
	public static final short VALUE_L2 = (short) 0x0000;
	/**
	 * The largest value a short can hold.
	 */
	public static final short VALUE_M = (short) 0x7fff;
}
