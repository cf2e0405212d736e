/*
 * The two sort orders, ascending and descending, with no further data.
 */
package unnamed;

/** Order of a sort. */
public enum SortDirection {
    ASCENDING, DESCENDING
}
