/*
 * Wraps a VersionedRecord as a formula value; NullHolder reads the record from the first argument
 * to look up the called function by name.
 */
package unnamed;

/** A formula value that stands for a name of another workbook or an add-in function, by its token. */
public final class NameRefValue implements TileValue {
    private final VersionedRecord record;

    public NameRefValue(VersionedRecord record) {
        this.record = record;
    }

    public VersionedRecord getRecord() {
        return record;
    }
}
