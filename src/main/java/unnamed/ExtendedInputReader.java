/*
 * Header-segment reader whose describe() joins decoded label text with charCode minus 65504 and
 * the variant field; the constructor passes everything to BaseHeaderReader.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

import java.io.IOException;
import java.io.InputStream;

public class ExtendedInputReader extends BaseHeaderReader {
   @Override
   public String describe() {
      StringBuffer sb = new StringBuffer();
      sb.append(DecodeException.b(""));
      sb.append(charCode - 65504);
      sb.append(Triangle.unscramble(""));
      sb.append(variant);
      sb.append(DecodeException.b(""));
      return sb.toString();
   }

   public ExtendedInputReader(int marker, int segmentLength, InputStream is) throws HeaderReadException,
         IOException {
      super(marker, segmentLength, is);
   }
}
