/*
 * A record of type code 427 whose body is a byte array, either read whole from a DataReader or
 * supplied directly. Its size is the array length, and writing emits the bytes as they are.
 * toString renders the type code in upper-case hexadecimal with the formatted bytes below it.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

public final class RawBlockSegment extends RecordBase {
   public static final short TYPE_CODE = 427;
   private byte[] data;

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(DecodeException.b("")).append(LabelText.decode((Object)"")).append(DecodeException.b(""));
      // 427 in hexadecimal is 1AB.
      buffer.append(Integer.toHexString(427).toUpperCase() + LabelText.decode((Object)""));
      buffer.append(DecodeException.b("")).append(Timings.format(this.data)).append("\n");
      buffer.append(LabelText.decode((Object)"")).append(DecodeException.b("")).append(LabelText.decode((Object)""));
      return buffer.toString();
   }

   public RawBlockSegment(byte[] data) {
      // The array reference is stored as given, so later changes to that array show in this
      // record.
      this.data = data;
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   @Override
   public void writeTo(DataWriter writer) {
      writer.write(this.data);
   }

   @Override
   public short getTypeCode() {
      return 427;
   }

   @Override
   public int getSize() {
      return this.data.length;
   }

   public RawBlockSegment(DataReader input) {
      this.data = input.readBytes();
   }
}
