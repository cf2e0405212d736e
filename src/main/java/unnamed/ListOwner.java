/*
 * addEntry and removeEntry take the entry's name as the only key.
 */
package unnamed;

/** Keeps the entries that the toggles of a selection list add and remove (SelectionListener). */
public interface ListOwner {
	void addEntry(String name);

	void removeEntry(String name);
}
