package unnamed;

import com.drew.lang.ByteConvert;
import com.twelvemonkeys.io.enc.DecodeException;

import java.io.IOException;
import java.io.InputStream;

public class SegmentReader extends WideCharacter {

  public SegmentReader(int id, int length, InputStream in)
      throws CodecException, IOException {
    super(id, length);

    if (isVerbose()) {
      System.out.println(ByteConvert.b("") + length);
    }
    ErrorReporter.debug(DecodeException.b(""), length);

    // A counted list of value pairs, followed by three single values
    int count = readInt(ByteConvert.b(""), in,
        DecodeException.b(""));

    ErrorReporter.debug(ByteConvert.b(""), count);
    for (int i = 0; i < count; ++i) {
      int chunk = readInt(DecodeException.b(""),
          in, ByteConvert.b(""));

      ErrorReporter.debug(DecodeException.b(""),
          chunk);
      int u = readInt(ByteConvert.b(""), in,
          DecodeException.b(""));

      ErrorReporter.debug(ByteConvert.b(""), u);

    }

    int _signature = readInt(DecodeException.b(""),
        in, ByteConvert.b(""));

    ErrorReporter.debug(DecodeException.b(""),
        _signature);
    int _version = readInt(ByteConvert.b(""), in,
        DecodeException.b(""));

    ErrorReporter.debug(ByteConvert.b(""), _version);
    int _length = readInt(DecodeException.b(""),
        in, ByteConvert.b(""));

    ErrorReporter.debug(DecodeException.b(""),
        _length);
    if (isVerbose()) {
      System.out.println("");
    }
  }

  public String getSymbol() {
    return ByteConvert.b("") + getType() + DecodeException.b("");
  }
}
