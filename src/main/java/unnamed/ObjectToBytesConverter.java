/*
 * Serializes a Double, double[] or Double[] by routing each to the inherited toBytes overloads;
 * the constructor hands 12, 8 and a decoded string to BaseConverter.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

public class ObjectToBytesConverter extends BaseConverter {
   public ObjectToBytesConverter() {
      super(12, 8, UInt32ColorModel.b(""));
   }

   @Override
   public Object createContext(TiffField mode) {
      return ArgException.decode("");
   }

   @Override
   public byte[] toBytes(Object object, int mode) throws ConversionException {
      if (object instanceof Double) {
         return toBytes(((Double) object).doubleValue(), mode);
      } else if (object instanceof double[]) {
         double[] d = (double[]) object;
         return toBytes(d, mode);
      } else if (object instanceof Double[]) {
         // Boxed elements are unboxed one by one, so a null element throws NullPointerException.
         Double[] dArray = (Double[]) object;
         double[] d = new double[dArray.length];
         for (int i = 0; i < d.length; i++) {
            d[i] = dArray[i].doubleValue();
         }
         return toBytes(d, mode);
      } else {
         // Any other type, including a null object, since instanceof is false for null, ends here
         // with the object and its ErrorLog description in the message.
         throw new ConversionException(UInt32ColorModel.b(
               "")
               + object
               + ArgException.decode("")
               + ErrorLog.describe(object)
               + UInt32ColorModel.b("")
         );
      }
   }
}
