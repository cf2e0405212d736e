package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;
import com.twelvemonkeys.io.LittleEndianDataInputStream;

import java.util.Locale;

public class KolnerPhonetic implements PhoneticEncoder {

  /**
   * Character replacement pairs applied during normalization.
   */
  private static final char[][] REPLACEMENTS = {{'\u00C4', 'A'}, {'\u00DC', 'U'}, {'\u00D6', 'O'}, {'\u00DF', 'S'}};

  /**
   * Encodes an object using the Kolner Phonetik algorithm. This method
   * is provided in order to satisfy the requirements of the Encoder interface,
   * and will throw an EncoderException if the supplied object is not of type
   * <code>java.lang.String</code>.
   *
   * @param obj Object to encode
   * @return An object (or of type <code>java.lang.String</code>) containing
   * the Kolner Phonetik code which corresponds to the String supplied.
   * @throws EncoderException if the parameter supplied is not
   * of type <code>java.lang.String</code>
   */
  public Object encode(final Object obj) throws EncoderException {
    if (!(obj instanceof String)) {
      throw new EncoderException(JPEGSegment.b("")+String.class.getName()+LittleEndianDataInputStream.b("")+obj.getClass().getName()+"");
    }
    return this.encode((String) obj);
  }

  /**
   * Checks if the Kolner Phonetik encodings of two Strings are equal.
   *
   * @param str1 First of two Strings to compare
   * @param str2 Second of two Strings to compare
   * @return <code>true</code> if the encodings of these two Strings are equal,
   * otherwise <code>false</code>.
   */
  public boolean isEncodedEqual(final String str1,
                                final String str2) {
    return this.encodeString(str1).equals(this.encodeString(str2));
  }

  /**
   * Retrieves the Kolner Phonetic code corresponding to a String object.
   *
   * @param text A String object to encode
   * @return A Kolner Phonetic code corresponding to the String supplied
   */
  public String encodeString(String text) {
    if (text == null) {
      return null;
    }
    
    text = normalize(text);
    final PhoneticOutput output = new PhoneticOutput(this, text.length()*2);
    final PhoneticInput input = new PhoneticInput(this, text.toCharArray());
    
    char lastChar = '-';
    char lastCode = '/';
    char nextChar;
    char chr;
    char code;
    int rest = input.remaining();

    // Main loop, run through all the characters of the input string...
    while (rest > 0) {
      chr = input.consumeChar();
      if ((rest = input.remaining()) > 0) {
        nextChar = input.peekChar();
      } else {
        nextChar = '-';
      }
      // determine the value for the character chr.
      if (containsChar(new char[]{'A', 'E', 'I', 'J', 'O', 'U', 'Y'}, chr)) {
        code = '0';
      } else if (chr != 'H' && chr >= 'A' && chr <= 'Z') {
        if (chr == 'B' || (chr == 'P' && nextChar != 'H')) {
          code = '1';
        } else if ((chr == 'D' || chr == 'T') && !containsChar(new char[]{'S', 'C', 'Z'}, nextChar)) {
          code = '2';
        } else if (containsChar(new char[]{'W', 'F', 'P', 'V'}, chr)) {
          code = '3';
        } else if (containsChar(new char[]{'G', 'K', 'Q'}, chr)) {
          code = '4';
        } else if (chr == 'X' && !containsChar(new char[]{'C', 'K', 'Q'}, lastChar)) {
          code = '4';
          input.insertChar('S');
          rest++;
        } else if (chr == 'S' || chr == 'Z') {
          code = '8';
        } else if (chr == 'C') {
          if (lastCode == '/') {
            if (containsChar(new char[]{'A', 'H', 'K', 'L', 'O', 'Q', 'R', 'U', 'X'}, nextChar)) {
              code = '4';
            } else {
              code = '8';
            }
          } else if (containsChar(new char[]{'S', 'Z'}, lastChar) || !containsChar(new char[]{'A', 'H', 'O', 'U', 'K', 'Q', 'X'}, nextChar)) {
            code = '8';
          } else {
            code = '4';
          }
        } else if (containsChar(new char[]{'T', 'D', 'X'}, chr)) {
          code = '8';
        } else if (chr == 'R') {
          code = '7';
        } else if (chr == 'L') {
          code = '5';
        } else if (chr == 'M' || chr == 'N') {
          code = '6';
        } else {
          code = chr;
        }
      } else {
        if (lastCode == '/') {
          continue;
        }
        code = '-';
      }
      if (code != '-'
              && ((lastCode != code
              && (code != '0' || lastCode == '/'))
              || code < '0' || code > '8')) {
        output.append(code);
      }
      lastChar = chr;
      lastCode = code;
    }
    return output.toString();
  }

  /**
   * Encodes a String using the Kolner Phonetik algorithm.
   *
   * @param text A String object to encode
   * @return A Kolner Phonetik code corresponding to the String supplied
   */
  public String encode(final String text) {
    return encodeString(text);
  }

  /**
   * Check, if the array contains the given char.
   *
   * @param chars An array of characters to check against
   * @param input The character to look for
   * @return <code>true</code> if the array contains the given char,
   * otherwise <code>false</code>
   */
  private static boolean containsChar(final char[] chars, final char input) {
    for (final char element : chars) {
      if (element == input) {
        return true;
      }
    }
    return false;
  }

  /**
   * Normalize a string.
   * Conduct an uppercase operation and replace the
   * characters listed in the replacement table.
   *
   * @param text
   *            The String to normalize
   * @return A normalized String
   */
  private String normalize(final String text) {
    final String uppercase = text.toUpperCase(Locale.GERMAN);

    final char[] str = uppercase.toCharArray();
    for (int index = 0; index < str.length; index++) {
      if ((str[index]) > 'Z') {
        for (final char[] element : REPLACEMENTS) {
          if (str[index] == element[0]) {
            str[index] = element[1];
            break;
          }
        }
      }
    }

    return new String(str);
  }
}
