/*
 * Abstract receiver of matrix entries: begin is called once with the dimensions and read region,
 * then set for each entry.
 */
package unnamed;

/** Receives a matrix as it is read: first its size and the region read, then each entry as a value of type T. */
public abstract class Builder<T> {
    private final Class<T> type;

    /** @param type the type the entries are read as */
    protected Builder(Class<T> type) {
        // Returned by getType so callers can tell at run time what type set receives.
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }

    /** Starts a matrix of the given size whose rows startRow..endRow and columns startColumn..endColumn are read. */
    public abstract void begin(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    /**
     * Each value has the type that getType returns.
     */
    public abstract void set(int row, int column, T value);
}
