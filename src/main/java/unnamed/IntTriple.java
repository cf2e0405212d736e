/*
 * Holds three values that are read as shorts from a DataReader and written back as shorts in the
 * same order. It can also append a parenthesised text form of the three values to a buffer.
 */
package unnamed;

public final class IntTriple {
   public static final int SIZE = 6;
   private int first;
   private int second;
   private int third;

   public IntTriple(DataReader reader) {
      this.first = reader.readShort();
      this.second = reader.readShort();
      this.third = reader.readShort();
   }

   /**
    * Writes the fields in the order the constructor reads them, so a written triple reads back the
    * same.
    */
   public void writeTo(DataWriter writer) {
      writer.writeShort(this.first);
      writer.writeShort(this.second);
      writer.writeShort(this.third);
   }

   public void describe(StringBuffer buffer) {
      buffer.append('(');
      buffer.append(SeparatorText.decode("")).append(Timings.format(this.first));
      buffer.append(SpaceText.decode("")).append(Timings.format(this.second));
      buffer.append(SeparatorText.decode("")).append(Timings.format(this.third));
      buffer.append(')');
   }
}
