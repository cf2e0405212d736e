/*
 * Tag codec that turns TIFF text fields into Java strings and back. decode returns text-type
 * values directly. For undefined or byte fields, it strips a leading marker taken from the BOMS
 * table and decodes the rest in that marker's charset. encode writes US-ASCII when the string
 * survives an ASCII round trip and UTF-8 otherwise, each prefixed with its marker. Any other field
 * type is logged and rejected.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Codec for text values whose bytes may start with a character-set marker.
 */
public final class BomStringCodec extends TagDefinition {

  private static final BomEncoding ASCII = new BomEncoding(new byte[]{}, "US-ASCII");
  private static final BomEncoding DEFAULT_BOM = new BomEncoding(new byte[]{}, StringTable.decode(""));
  private static final BomEncoding UTF8 = new BomEncoding(new byte[]{}, "UTF-8");
  private static final BomEncoding LATIN1 = new BomEncoding(
      new byte[]{0, 0, 0, 0, 0, 0, 0, 0}, "ISO-8859-1");

  /**
   * Order matters: decode walks this array from the start and uses the first entry whose marker
   * bytes match, so an earlier entry shadows any later one that would also match.
   */
  private static final BomEncoding[] BOMS = new BomEncoding[]{
      ASCII, DEFAULT_BOM, UTF8, LATIN1
  };

  public boolean isSupported() {
    return true;
  }

  /**
   * Reads a string from a field.
   *
   * @param field the field to read
   * @return the decoded string
   * @throws CodecException on failure.
   */
  public Object decode(TiffField field) throws CodecException {
    if (field.type == TextFieldType.TYPE) {
      return TextFieldType.getValue(field);
    }
    if (field.type == UndefinedFieldType.TYPE ||
        field.type == ByteFieldType.TYPE) {
      byte data[] = field.fieldType.getRawBytes(field);
      // Data shorter than eight bytes is read as plain US-ASCII without consulting BOMS; for
      // example, a five-byte value is decoded whole.
      if (data.length < 8) {
        // No BOM
        try {
          return new String(data, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
          throw new CodecException(StringTable.decode(""));
        }
      }
      for (int i = 0; i < BOMS.length; i++) {
        BomEncoding e = BOMS[i];
        if (ByteUtil.regionMatches(data, 0, e.bom, 0,
            e.bom.length)) {
          // Use length of BOM
          try {
            // The marker bytes are skipped: with a marker of length m and data of length n, the
            // string is built from bytes m through n-1.
            return new String(data,
                e.bom.length,
                data.length - e.bom.length,
                e.charset);
          } catch (UnsupportedEncodingException el) {
            throw new CodecException(
                el.getMessage(), el);
          }
        }
      }
      // Fall back to US-ASCII
      try {
        return new String(data, "US-ASCII");
      } catch (UnsupportedEncodingException el) {
        throw new CodecException(StringPool.decode(""));
      }
    }
    // Reached only for field types other than text, undefined and byte; the field's type,
    // directory, description and field type are logged before the exception.
    ErrorReporter.debug(StringPool.decode(""), field.type);
    ErrorReporter.debug(StringTable.decode(""), field.directory);
    ErrorReporter.debugValue(StringPool.decode(""), field.getDescription());
    ErrorReporter.debugObject(StringTable.decode(""), field.fieldType);
    throw new CodecException(StringPool.decode(""));
  }

  /**
   * Writes a string with its marker.
   *
   * @param format field format
   * @param o value
   * @param byteOrder byte order
   * @throws WriteException on failure.
   */
  public byte[] encode(BaseConverter format, Object o, int byteOrder)
      throws WriteException {
    if (!(o instanceof String)) {
      throw new WriteException(StringPool.decode("") +
          o + StringTable.decode("") +
          ErrorReporter.describe(o) +
          StringPool.decode(""));
    }
    String string = (String) o;
    try {
      /* Try to encode as ASCII, but fallback to UTF-8 if characters
       * won't fit.
       */
      byte[] tmpData = string.getBytes(ASCII.charset);
      // String.getBytes replaces characters US-ASCII cannot hold with a substitute byte, so
      // decoding back and comparing detects them; for example, "café" comes back with its last
      // character changed, fails equals and is sent to UTF-8.
      String probe = new String(tmpData, ASCII.charset);
      if (probe.equals(string)) {
        // The output is the marker followed by the payload, so its length is bom.length plus the
        // encoded length.
        byte[] encoded =
            new byte[tmpData.length +
                ASCII.bom.length];
        System.arraycopy(ASCII.bom, 0,
            encoded, 0, ASCII.bom.length);
        System.arraycopy(tmpData, 0,
            encoded, ASCII.bom.length,
            tmpData.length);
        return encoded;
      } else {
        tmpData = string.getBytes(UTF8.charset);
        byte[] encoded =
            new byte[tmpData.length + UTF8.bom.length];
        System.arraycopy(UTF8.bom, 0,
            encoded, 0, UTF8.bom.length);
        System.arraycopy(tmpData, 0,
            encoded, UTF8.bom.length,
            tmpData.length);
        return encoded;
      }
    } catch (UnsupportedEncodingException e) {
      throw new WriteException(e.getMessage(), e);
    }
  }


  public BomStringCodec(String name, int tag, BaseConverter[] formats,
      int length, DirectoryType directoryType) {
    super(name, tag, formats, length, directoryType);
  }

  public BomStringCodec(String name, int tag, BaseConverter format,
      int length, DirectoryType directoryType) {
    super(name, tag, format, length, directoryType);
  }

}
