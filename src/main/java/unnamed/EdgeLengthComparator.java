/*
 * Orders paths longest first by squared length, and carries a static helper that rewrites a string
 * character by character with two alternating XOR constants, working from the last character back.
 */
package unnamed;

import java.util.Comparator;

public class EdgeLengthComparator  implements Comparator<Path> {
  public static String decodeString(Object s) {
    int k0 = (3 << 3);
    String str = (String) s;
    s = str;
    int len = str.length();
    char[] chars = new char[len];
    int k1 = ((3 ^ 5) << 3);
    int index = len - 1;
    int k2 = (4 << 3);
    while (index >= 0) {
      int pos = index;
      char c = str.charAt(pos);
      index--;
      chars[pos] = (char)(c ^ k2);
      if (index < 0) {
        break;
      }
      int nextPos = index;
      index--;
      chars[nextPos] = (char)(str.charAt(nextPos) ^ k1);
    }
    return new String(chars);
  }
  @Override
  public int compare(Path o1, Path o2) {
    // The arguments are swapped so larger squared lengths sort first; Float.compare also gives NaN
    // and -0.0 a consistent place.
    return Float.compare(o2.getLengthSquared(), o1.getLengthSquared());
  }
}
