/*
 * Extends a Region with a low and high value and a lower and upper bound. checkRange validates
 * each field and throws an IllegalArgumentException carrying the field name and its limits. The
 * constructor and setAll keep both values in 0 to 255 and both bounds in 0 to 65280 (255 shifted
 * left by 8). integrate sums section samples between the two bounds, weighting the end positions
 * by fractions of 256. Several accessors share fields: getSamples and getIndex return the bounds,
 * getTag and getFlags the values, and setCount and setOffset route to the value setters.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;
import jj2000.j2k.util.auX;

public final class ValueRange extends Region implements ChannelAccessor {
   public int extra;
   public short lowValue;
   public int lowerBound;
   public short highValue;
   public int upperBound;

   public void setHighValue(short value) {
      this.checkRange((int)value, 0, 255, EncoderStream.b(""));
      this.highValue = value;
   }

   @Override
   public boolean isSymmetric() {
      // Compares the values first and falls back to the position fields only on a tie; e.g. low 10
      // and high 5 gives true without looking at stepX.
      return this.lowValue == this.highValue ? this.stepX > this.offsetX : this.lowValue > this.highValue;
   }

   private float sampleAt(Section section, int position) {
      Column column = section.getColumn(position);
      // A position with no column contributes the section's default value.
      return column == null ? section.getDefaultValue() : column.getValue();
   }

   public int getSamples() {
      return this.lowerBound;
   }

   public int getBits() {
      return this.extra;
   }

   public int getIndex() {
      return this.upperBound;
   }

   /**
    * Orders the bounds so start is at most end. A single position gets weight (count - offset) /
    * 256. Otherwise start gets (256 - offset) / 256, each position in between gets full weight,
    * and end gets count / 256. E.g. bounds 3 and 5, offset 64, count 128 and all samples 1 give
    * 0.75 + 1 + 0.5 = 2.25.
    */
   public float integrate(Section section) {
      int offset = this.getOffset();
      int count = this.getCount();
      int start = Math.min(this.getSamples(), this.getIndex());
      int end = Math.max(this.getSamples(), this.getIndex());
      float total = 0.0F;
      if (start == end) {
         total = (float)(count - offset) / 256.0F * this.sampleAt(section, end);
      } else {
         total += (256.0F - (float)offset) / 256.0F * this.sampleAt(section, start);

         for(int position = start + 1; position < end; ++position) {
            total += this.sampleAt(section, position);
         }

         total += (float)count / 256.0F * this.sampleAt(section, end);
      }

      return total;
   }

   public ValueRange() {
   }

   /**
    * The four position arguments go to the superclass and are then range-checked: first and third
    * in 0 to 1023, second and fourth in 0 to 255.
    */
   public ValueRange(int first, int second, int third, int fourth, short low, int lower, short high, int upper) {
      super(first, second, third, fourth);
      this.checkRange(first, 0, 1023, auX.b(""));
      this.checkRange(third, 0, 1023, EncoderStream.b(""));
      this.checkRange(second, 0, 255, auX.b(""));
      this.checkRange(fourth, 0, 255, EncoderStream.b(""));
      this.checkRange((int)low, 0, 255, auX.b(""));
      this.checkRange((int)high, 0, 255, EncoderStream.b(""));
      this.checkRange(lower, 0, 'ÿ' << 8, auX.b(""));
      this.checkRange(upper, 0, 'ÿ' << 8, EncoderStream.b(""));
      this.lowValue = low;
      this.lowerBound = lower;
      this.highValue = high;
      this.upperBound = upper;
   }

   public void setAll(short low, int lower, int newStepX, int newOffsetY, short high, int upper, int newOffsetX, int newStepY) {
      // The position fields are checked with their current values, before they are replaced.
      this.checkRange(this.stepX, 0, 1023, auX.b(""));
      this.checkRange(this.offsetX, 0, 1023, EncoderStream.b(""));
      this.checkRange(this.offsetY, 0, 255, auX.b(""));
      this.checkRange(this.stepY, 0, 255, EncoderStream.b(""));
      this.checkRange((int)low, 0, 255, auX.b(""));
      this.checkRange((int)high, 0, 255, EncoderStream.b(""));
      this.checkRange(lower, 0, 'ÿ' << 8, auX.b(""));
      this.checkRange(upper, 0, 'ÿ' << 8, EncoderStream.b(""));
      this.lowValue = low;
      this.lowerBound = lower;
      this.stepX = newStepX;
      this.offsetY = newOffsetY;
      this.highValue = high;
      this.upperBound = upper;
      this.offsetX = newOffsetX;
      this.stepY = newStepY;
   }

   public void setLowValue(short value) {
      this.checkRange((int)value, 0, 255, auX.b(""));
      this.lowValue = value;
   }

   public void setWidth(int value) {
      this.checkRange(value, 0, 65536, EncoderStream.b(""));
      this.lowerBound = value;
   }

   public void setOffset(int value) {
      // The int is cast to short and then checked against 0 to 255, so 200 is stored while 300
      // throws.
      this.setHighValue((short)value);
   }

   public void setCount(int value) {
      this.setLowValue((short)value);
   }

   public void setDepth(int value) {
      this.checkRange(value, 0, 65536, auX.b(""));
      this.upperBound = value;
   }

   public short getFlags() {
      return this.highValue;
   }

   public short getTag() {
      return this.lowValue;
   }

   @Override
   public boolean isPeriodic() {
      // Uses the same tie-break pattern as isSymmetric, on the bounds and then offsetY against
      // stepY; e.g. equal bounds with offsetY 3 and stepY 2 gives true.
      return this.lowerBound == this.upperBound ? this.offsetY > this.stepY : this.lowerBound > this.upperBound;
   }

   private void checkRange(int value, int min, int max, String name) {
      if (value < min || value > max) {
         throw new IllegalArgumentException(name + EncoderStream.b("") + min + auX.b("") + max);
      }
   }

   public void setHeight(int value) {
      this.extra = value;
   }
}
