/*
 * Parses a segment inside its constructor. After the superclass takes the id and length, it uses
 * readByte to read a count, that many pairs of values, and then three single values from the
 * stream, sending each to the debug reporter. The constructor keeps none of them in fields.
 * getSymbol returns the label between two fixed strings.
 */
package unnamed;

import com.drew.lang.ByteConvert;
import com.twelvemonkeys.io.enc.DecodeException;

import java.io.IOException;
import java.io.InputStream;

public class SegmentReader extends WideCharacter {

  public SegmentReader(int id, int length, InputStream in)
      throws CodecException, IOException {
    super(id, length);

    if (isDebug()) {
      System.out.println(ByteConvert.b("") + length);
    }
    ErrorReporter.debug(DecodeException.b(""), length);

    // A counted list of value pairs, followed by three single values
    int count = readByte(ByteConvert.b(""), in,
        DecodeException.b(""));

    ErrorReporter.debug(ByteConvert.b(""), count);
    // Each pass reads two values; a count of zero goes straight to the three trailing reads.
    for (int i = 0; i < count; ++i) {
      int chunk = readByte(DecodeException.b(""),
          in, ByteConvert.b(""));

      ErrorReporter.debug(DecodeException.b(""),
          chunk);
      int u = readByte(ByteConvert.b(""), in,
          DecodeException.b(""));

      ErrorReporter.debug(ByteConvert.b(""), u);

    }

    int _signature = readByte(DecodeException.b(""),
        in, ByteConvert.b(""));

    ErrorReporter.debug(DecodeException.b(""),
        _signature);
    int _version = readByte(ByteConvert.b(""), in,
        DecodeException.b(""));

    ErrorReporter.debug(ByteConvert.b(""), _version);
    int _length = readByte(DecodeException.b(""),
        in, ByteConvert.b(""));

    ErrorReporter.debug(DecodeException.b(""),
        _length);
    if (isDebug()) {
      System.out.println("");
    }
  }

  public String getSymbol() {
    return ByteConvert.b("") + getLabel() + DecodeException.b("");
  }
}
