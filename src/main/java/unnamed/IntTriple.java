package unnamed;

public final class IntTriple {
   public static final int SIZE = 6;
   private int first;
   private int second;
   private int third;

   public IntTriple(DataReader reader) {
      this.first = reader.readInt();
      this.second = reader.readInt();
      this.third = reader.readInt();
   }

   public void writeTo(DataWriter writer) {
      writer.writeInt(this.first);
      writer.writeInt(this.second);
      writer.writeInt(this.third);
   }

   public void describe(StringBuffer buffer) {
      buffer.append('(');
      buffer.append(SeparatorText.decode("")).append(Timings.formatValue(this.first));
      buffer.append(SpaceText.decode("")).append(Timings.formatValue(this.second));
      buffer.append(SeparatorText.decode("")).append(Timings.formatValue(this.third));
      buffer.append(')');
   }
}
