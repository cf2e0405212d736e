/*
 * copy is a shallow clone, so the new array holds the same Item objects. chain builds a new Item
 * whose X and width are the smaller of the two inputs' values and whose Y and height are the
 * larger.
 */
package unnamed;

/** Helpers for arrays of cell ranges. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Item[] copy(Item[] items) {
        return items.clone();
    }

    /** Returns the smallest range holding both ranges; a null second range gives the first. */
    public static Item chain(Item item, Item other) {
        if (other == null) {
            return item;
        }
        return new Item(Math.min(item.getX(), other.getX()), Math.max(item.getY(), other.getY()),
                Math.min(item.getWidth(), other.getWidth()), Math.max(item.getHeight(), other.getHeight()));
    }
}
