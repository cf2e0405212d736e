/*
 * Shared constants: an empty entry array and a default entry built with code -1.
 */
package unnamed;

/**
 * Stand-in for the code table of {@link LookupTable}: the first commit holds none of its entries, so the table is
 * empty and every code finds DEFAULT_ENTRY (code -1).
 */
public interface TableConstants {
    CodeEntry[] ENTRIES = {};
    CodeEntry DEFAULT_ENTRY = new CodeEntry(-1);
}
