package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteSerializedInt implements ByteField {

	private int value;
	private final int length;

	@Override
	public String toString() {
		return String.valueOf(value);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Sets the value to {@code value} and writes it to the given array of
	 * bytes
	 * 
	 * @param value
	 *            The integer to write
	 * @param bytes
	 *            Existing byte array to write the serialized number to
	 * @throws ArrayIndexOutOfBoundsException
	 *             If {@code bytes} is shorter than the configured length
	 */
	public void setValueAndWrite(final int value, final byte[] bytes) {
		this.value = value;
		this.writeTo(bytes);
	}

	/**
	 * Creates a new ByteSerializedInt with the given length in bytes
	 * 
	 * @param length
	 *            the number of bytes the value is serialized to
	 * @throws ArrayIndexOutOfBoundsException
	 *             If {@code length} is negative
	 */
	public ByteSerializedInt(final int length) {
		if (length < 0)
			throw new ArrayIndexOutOfBoundsException(SizeMessages.decode(""));
		this.length = length;
	}

	/**
	 * Creates a new ByteSerializedInt with the given length and value
	 * 
	 * @param length
	 *            the number of bytes the value is serialized to
	 * @param value
	 *            The value to set
	 * @throws ArrayIndexOutOfBoundsException
	 *             If {@code length} is negative
	 */
	public ByteSerializedInt(final int length, final int value) {
		this(length);
		setValue(value);
	}

	/**
	 * Reads the value from the given input stream
	 * 
	 * @param one
	 *            the InputStream to read the value from
	 * @throws IOException
	 *             if <code>one</code> throws an IOException
	 * @throws EndOfStreamException
	 *             if the value cannot be read
	 */
	public void loadFrom(InputStream one) throws IOException, EndOfStreamException {
		this.value = ByteReader.readFromStream(one);
	}

	/**
	 * Creates a new ByteSerializedInt with the given length and byte array
	 * from which to get the value
	 * 
	 * @param length
	 *            the number of bytes the length is
	 * @param bytes
	 *            The bytes to read the integer from
	 * @throws ArrayIndexOutOfBoundsException
	 *             If <code>bytes.length &lt; length</code>
	 */
	public ByteSerializedInt(final int length, final byte[] bytes) {
		this(length);
		parseFrom(bytes);
	}

	/**
	 * Writes the value to the given array of bytes
	 * 
	 * @param bytes
	 *            Existing byte array to write the serialized number to
	 * @throws ArrayIndexOutOfBoundsException
	 *             If {@code bytes} is shorter than the configured length
	 */
	public void writeTo(final byte[] bytes) {
		ByteReader.putInt(bytes, length, value);
	}

	/**
	 * Sets the value and writes it to the given <code>bytes</code> array
	 * 
	 * @param length
	 *            The length (bytes) set to serialize to
	 * 
	 * @param value
	 *            The value to set the number to
	 * @param bytes
	 *            The bytes to write the integer to, must be at least
	 *            <code>length</code> bytes long
	 * @throws ArrayIndexOutOfBoundsException
	 *             If <code>bytes.length</code> is less than {@code length}
	 */
	public ByteSerializedInt(final int length, final int value, final byte[] bytes) {
		this(length);
		setValueAndWrite(value, bytes);
	}

	/**
	 * Sets the value without affecting any underlying array of bytes
	 * 
	 * @param value
	 *            The value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Sets the value to the one described in the given byte array
	 * 
	 * @param bytes
	 *            The bytes to read the integer from, must be at least
	 *            the configured length long
	 * @throws ArrayIndexOutOfBoundsException
	 *             If {@code bytes} is shorter than the configured length
	 */
	public void parseFrom(final byte[] bytes) {
		this.value = ByteReader.readInt(bytes, length);
	}

}
