/*
 * An ordered, iterable collection of Link objects that can be appended to and reversed, and that
 * reports its head, size and capacity.
 */
package unnamed;

public interface Chain extends Iterable<Link> {
    Chain reversed();

    void append(Link a);

    Link getHead();

    int size();

    int capacity();
}
