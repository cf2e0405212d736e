/*
 * Reads count PooledStrings one after another from the reader and appends each to the shared list
 * after whatever it already holds, so list order follows stream order; a count of 0 reads nothing.
 */
package unnamed;

/** Reads the texts of a shared string table into its list. */
public class PoolIndex {
    private final IndexedList<PooledString> entries;

    public PoolIndex(IndexedList<PooledString> entries) {
        this.entries = entries;
    }

    /** Reads the given number of texts. */
    public void read(int count, DataReader reader) {
        for (int i = 0; i < count; i++) {
            add(entries, new PooledString(reader));
        }
    }

    public static void add(IndexedList<PooledString> entries, PooledString value) {
        entries.add(value);
    }
}
