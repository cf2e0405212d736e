/*
 * Describes a rectangular block of pixel data: public fields hold its position, size, scan width,
 * offset and progressive flag, while subclasses supply the type code and the data object through
 * the abstract accessors. The static bitsForType maps a type code to its sample width, and
 * toString lists the fields followed by the type's label.
 */
package unnamed;

public abstract class PixelFormat
{
	public static final int TYPE_BYTE = 0;
	public static final int TYPE_SHORT = 1;
	public static final int TYPE_INT = 3;
	public static final int TYPE_FLOAT = 4;
	/**
	 * TYPE_INT and TYPE_FLOAT both give 32 bits; any other code, such as 2, throws
	 * IllegalArgumentException.
	 */
	public static int bitsForType(int type)
    {
        switch (type)
        {
            case PixelFormat.TYPE_BYTE: return 8;
            case PixelFormat.TYPE_SHORT: return 16;
            case PixelFormat.TYPE_INT: return 32;
            case PixelFormat.TYPE_FLOAT: return 32;
            default: throw new IllegalArgumentException();
        }
    }
	public int x;
	public int y;
	public int scanWidth;
	public int height;
	public int width;
	public boolean progressive;
	public int offset;
	public String toString()
    {
        String typeString = "";
        // A type outside the four constants leaves typeString at its initial value instead of
        // throwing.
        switch (this.getType())
        {
            case PixelFormat.TYPE_BYTE: typeString = FieldLabels.text(""); break;
            case PixelFormat.TYPE_SHORT: typeString = ArgDispatch.decodeLabel(""); break;
            case PixelFormat.TYPE_INT: typeString = FieldLabels.text(""); break;
            case PixelFormat.TYPE_FLOAT: typeString = ArgDispatch.decodeLabel(""); break;
        }
        return new StringBuffer()
            .append(FieldLabels.text("")).append(x).append("").append(y)
            .append(ArgDispatch.decodeLabel(""))
            .append(height).append(FieldLabels.text("")).append(offset).append(ArgDispatch.decodeLabel(""))
            .append(progressive).append(FieldLabels.text("")).append(width).append(ArgDispatch.decodeLabel(""))
            .append(scanWidth)
            .append(FieldLabels.text(""))
            .append(typeString)
            .toString();
    }
	/**
     * Return the type of the data.  Values can be TYPE_BYTE, TYPE_SHORT, TYPE_INT,
     * or TYPE_FLOAT.
     * 
     * @return Data type.
     */
    abstract public int getType();

    /**
     * Together with getData, this passes the pixel array as an untyped Object, so callers must
     * check getType before casting.
     */
    abstract public void setData(Object data);
    
    /**
     * Return the pixel data.
     *
     * @return Pixel data.
     */
    abstract public Object getData();
}
