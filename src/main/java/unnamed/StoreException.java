package unnamed;

/** Thrown when a cell does not take the text given to {@link KeyValueStore#setLabel(String)}. */
public class StoreException extends Exception {
}
