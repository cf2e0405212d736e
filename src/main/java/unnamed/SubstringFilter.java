package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts a file name that contains any of the given substrings anywhere; an empty array accepts
 * nothing.
 */
public final class SubstringFilter implements FilenameFilter {
  public final String[] substrings;

  public SubstringFilter(String[] substrings) {
    this.substrings = substrings;
  }

  @Override
  public boolean accept(File dir, String name) {
    boolean match = false;

    for(String substring : this.substrings)
      if(name.indexOf(substring) != -1)
        return true;

    return match;
  }
}
