package unnamed;

/** Owner of the entries that a {@link KeyComparator} orders. */
public class KeyComparatorOwner {
}
