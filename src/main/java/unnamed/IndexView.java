/*
 * Offers only positional reads and a size, with no way to change elements.
 */
package unnamed;

/** A row or column of formula values, read by position from 0. */
public interface IndexView {

    MarkerInterface elementAt(int index);

    int size();
}
