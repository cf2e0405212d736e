package unnamed;

/** A record that holds a page margin value. */
public interface Writable {
}
