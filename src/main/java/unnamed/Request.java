/*
 * Immutable holder that pairs a stream's little-endian data with its table and name. The
 * constructor sets all three fields, and the getters return them as stored.
 */
package unnamed;

/** A stream read from a compound document, handed to a {@link StreamListener}: its data, directory path and name. */
public class Request {
    private final LittleEndianInputStream input;
    private final Table table;
    private final String type;

    public Request(LittleEndianInputStream input, Table table, String type) {
        this.input = input;
        this.table = table;
        this.type = type;
    }

    public LittleEndianInputStream getInput() {
        return input;
    }

    public Table getTable() {
        return table;
    }

    /** Name of the stream. */
    public String getType() {
        return type;
    }
}
