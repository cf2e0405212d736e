package unnamed;

/** The row that holds a cell (see {@link KeyValueStore#getOwner()}). */
public interface Row {
}
