package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LongField implements ByteField {
	private long value;
	private final int size;

	public LongField(int pSize) throws ArrayIndexOutOfBoundsException{
		if(pSize < 0){
			throw new ArrayIndexOutOfBoundsException(Messages.decode("") + pSize);
		}else{
			size = pSize;
		}
	}

	public LongField(int pSize, byte[] pData) throws ArrayIndexOutOfBoundsException{
		this(pSize);
		this.parseFrom(pData);
	}

	public LongField(int pSize, long pData) throws ArrayIndexOutOfBoundsException{
		this(pSize);
		this.setValue(pData);
	}

	public LongField(int pSize, long pData, byte[] pBytes) throws ArrayIndexOutOfBoundsException{
		this(pSize);
		this.setAndWrite(pData, pBytes);
	}

	/**
	 * @param pStreamInput
	 * @throws EndOfStreamException
	 * @throws IOException
	 */
	public void loadFrom(InputStream pStreamInput) throws IOException, EndOfStreamException{
		value = ByteReader.readLong(pStreamInput);
	}

	public void parseFrom(byte[] pData) throws ArrayIndexOutOfBoundsException{
		value = ByteReader.readLong(pData, size);
	}

	public void writeTo(byte[] pData) throws ArrayIndexOutOfBoundsException{
		ByteReader.writeLong(pData, size, value);
	}

	/**
	 * Get value and convert to {@link String}.
	 * 
	 * @return value.
	 */
	@Override
	public String toString(){
		return String.valueOf(value);
	}

	public long getValue(){
		return value;
	}

	public void setValue(long pData){
		value = pData;
	}

	/**
	 * Set data and write bytes.
	 * <p>
	 * Set given {@code pData} to field, then write it into given {@code pBytes}.
	 * </p>
	 * 
	 * @param pData
	 * @param pBytes
	 * @throws ArrayIndexOutOfBoundsException
	 */
	public void setAndWrite(long pData, byte[] pBytes) throws ArrayIndexOutOfBoundsException{
		value = pData;
		this.writeTo(pBytes);
	}

}
