/*
 * Orders entries by name length first, so shorter names come first. Names of equal length are
 * ordered by fixed rules: a reserved name from NameStrings sorts last, prefix rules come next, and
 * all others compare case-insensitively.
 */
package unnamed;

import java.util.Comparator;

public class NameComparator implements Comparator<NamedEntry> 
{
  @Override
  public int compare(NamedEntry o1, NamedEntry o2)
  {
    int result = 0;
    
    String protective = NameStrings.decode("");
    String s1 = o1.getName();
    String s2 = o2.getName();
 
    // For "ab" against "abc" the difference is -1. A null name throws here.
    int sizeDiff = s1.length() - s2.length();
    
    if(sizeDiff != 0)
    {
      result = sizeDiff;
    }
    else if ( s1.compareTo(protective) == 0 )
    {
        result = 1;
    }
    else if ( s2.compareTo(protective) == 0 )
    {
        result = -1;
    }
    else if ( s1.startsWith(PrefixStrings.decode("")) && s2.startsWith(NameStrings.decode("")) )
    {
        result = s1.compareToIgnoreCase(s2);
    }
    else if ( s1.startsWith(PrefixStrings.decode("")) )
    {
        result = 1;
    }
    else if ( s2.startsWith(NameStrings.decode("")) )
    {
        result = -1;
    }
    else
    {
      result = s1.compareToIgnoreCase(s2);
    }
    
    return result;
  }
  
  
  @Override
  public boolean equals(Object nc2)
  {
    // Equality is identity only.
    return this == nc2;
  }
}
