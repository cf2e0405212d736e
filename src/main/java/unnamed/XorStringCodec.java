/*
 * Declares an abstract key-to-value lookup with a count and an empty reset hook. It also has a
 * static helper that reverses a per-character XOR over a string.
 */
package unnamed;

public abstract class XorStringCodec {
   public abstract int lookup(int key);

   public abstract int count();

   public abstract int readValue(int key) throws CodecException;

   public void reset() {
   }

   // XOR-decodes from the last character backwards, alternating between two masks.
   public static String decodeScrambled(Object input) {
      int unusedMask = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
      String text = (String)input;
      input = text;
      int length = text.length();
      char[] chars = new char[length];
      // This mask evaluates to 101 and is applied to every second character counting back from the
      // end.
      int secondMask = (3 ^ 5) << 4 ^ 5;
      int index;
      int next = index = length - 1;
      // This mask evaluates to 25 and is applied to the last character and to every second one
      // before it.
      int firstMask = 3 << 3 ^ 1;

      // Two characters are handled per pass. For length 3, index 2 takes the first mask, index 1
      // the second and index 0 the first again. The break ends an odd-length string after its
      // final character.
      for(; next >= 0; next = index) {
         int current = index;
         char ch = ((String)input).charAt(current);
         index--;
         chars[current] = (char)(ch ^ firstMask);
         if (index < 0) {
            break;
         }

         int other = index;
         index--;
         chars[other] = (char)(((String)input).charAt(other) ^ secondMask);
      }

      return new String(chars);
   }
}
