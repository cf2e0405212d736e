/*
 * Orders strings by String.compareToIgnoreCase; the stored decoder reference takes no part in
 * comparing.
 */
package unnamed;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator<String> {
  public final StringDecoder2 source;

  public CaseInsensitiveComparator(StringDecoder2 owner) {
    this.source = owner;
  }

  @Override
  public int compare(String first, String second) {
    return first.compareToIgnoreCase(second);
  }
}
