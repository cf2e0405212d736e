/*
 * A record holding one 16-bit value under type code TAG_ID. It is read from a DataReader, written
 * back as two bytes, and reported with a fixed size of 2 to match.
 */
package unnamed;

public final class ShortValueAttribute extends RecordBase 
{
  private short value;

  public ShortValueAttribute()
  {
  }

  public ShortValueAttribute(DataReader dr)
  {
    value = dr.readShort();
  }

  @Override
  public void writeTo(DataWriter dw)
  {
    dw.writeShort(value);
  }

  @Override
  public int getSize()
  {
    return 2;
  }

  @Override
  public Object clone()
  {
    // Copies the value into a new instance built with the no-argument constructor, not through
    // super.clone().
    ShortValueAttribute sva = new ShortValueAttribute();
    sva.value = value;
    return sva;
  }
  
  public void setValue(short value)
  {
    this.value = value;
  }
  
  public short getValue()
  {
    return value;
  }

  @Override
  public short getTypeCode() 
  {
    return TAG_ID;
  }
  
  public static final short TAG_ID = (short)0x1065;
  
  @Override
  public String toString() 
  {
    StringBuffer buf = new StringBuffer();
    buf.append(RecordStrings.decode(""));
    buf.append(LineStrings.decode(""));
    buf.append(RecordStrings.decode("")).append(Timings.format(getValue())).append(LineStrings.decode("")).append(getValue()).append(RecordStrings.decode(""));
    // Adds the value of a system property whose name comes from LineStrings.
    buf.append(System.getProperty(LineStrings.decode("")));
    buf.append(RecordStrings.decode(""));
    return buf.toString();
  }
}
