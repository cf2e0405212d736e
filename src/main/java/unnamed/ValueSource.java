/*
 * Named source of values, available as an array or an iterator, with an emptiness check.
 */
package unnamed;

import java.util.Iterator;

public interface ValueSource {
	
	Object[] getValues();
	
	String getName();
	
	Iterator valueIterator();
	
	boolean isEmpty();
	
}
