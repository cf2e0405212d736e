/*
 * Record wrapping a single short used as an on/off flag. It is read from a DataReader, written
 * back as one short, reports a size of 2 to match, and carries type code 42.
 */
package unnamed;

public final class ShortValueNode extends RecordBase {
   public static final short TYPE_CODE = 42;

   private short value;

   @Override
   public void writeTo(DataWriter writer) {
      writer.writeShort(this.value);
   }

   @Override
   public String toString() {
      StringBuffer buf = new StringBuffer();

      buf.append(RecordStrings.decode(""));
      buf.append(FieldStrings.decode("")).append(this.isEnabled()).append("\n");
      buf.append(RecordStrings.decode(""));

      return buf.toString();
   }

   @Override
   public Object clone() {
      // The raw short is copied, so a stored value other than 0 or 1 survives cloning.
      ShortValueNode clone = new ShortValueNode();
      clone.value = this.value;

      return clone;
   }

   @Override
   public int getSize() {
      return 2;
   }

   @Override
   public short getTypeCode() {
      return TYPE_CODE;
   }

   public ShortValueNode(DataReader rdr) {
      this.value = rdr.readShort();
   }

   /** Note: 1 == true */
   public boolean isEnabled() {
      // Any value read from input other than exactly 1, such as 2 or -1, counts as disabled, while
      // setEnabled only ever stores 1 or 0.
      return this.value == 1;
   }

   public void setEnabled(boolean enabled) {
      if (enabled) {
         this.value = 1;
      } else {
         this.value = 0;
      }
   }

   public ShortValueNode() {
   }
}
