package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by the string form of their keys, ignoring case.
 */
public class KeyComparator implements Comparator<Map.Entry<Object,Object>> {
	public KeyComparator(KeyComparatorOwner container2) {
		owner = container2;
	}
	
	public final KeyComparatorOwner owner;
	
	@Override
	public int compare(Map.Entry<Object, Object> o1, Map.Entry<Object, Object> o2) {
		return o1.getKey().toString().compareToIgnoreCase(o2.getKey().toString());
	}
}
