package unnamed;

import com.twelvemonkeys.io.LittleEndianDataOutputStream;

/**
 * A Flag record (0x2B).
 */
public final class FlagAtom extends RecordBase
{
   private short value;
   public static final short TYPE_CODE = 0x2B;


   @Override
   public Object clone()
   {
      FlagAtom copy = new FlagAtom();
      copy.value = value;
      return copy;
   }


   public FlagAtom()
   {
   }


   @Override
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();

      buffer.append(LittleEndianDataOutputStream.b(""));

      buffer
         .append(RecordText.get(""))
         .append(isEnabled()).append("\n");

      buffer.append(LittleEndianDataOutputStream.b(""));
      return buffer.toString();
   }


   @Override
   public void writeTo(DataWriter writer)
   {
      writer.writeShort(value);
   }


   @Override
   public int getSize()
   {
      return 2;
   }


   @Override
   public short getTypeCode()
   {
      return TYPE_CODE;
   }


   /**
    * Sets if flag is enabled or not.
    * 
    * @param enabled
    *           <tt>true</tt> if enabled - <tt>false</tt> if not
    */
   public void setEnabled(boolean enabled)
   {
      if (enabled)
      {
         value = 0x01;
      }
      else
      {
         value = 0x00;
      }
   }


   /**
    * Indicates if the flag is enabled or not.
    * 
    * @return <tt>true</tt> if enabled - <tt>false</tt> if not
    */
   public boolean isEnabled()
   {
      return value == 0x01;
   }


   public FlagAtom(DataReader reader)
   {
      value = reader.readShort();
   }
}
