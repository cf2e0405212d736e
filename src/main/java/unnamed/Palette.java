/*
 * Both names are stored as given, without checks, and are read back through getTableName and
 * getKey.
 */
package unnamed;

/** A sheet of another workbook, as an entry of a workbook's list of external sheets: the book's and the sheet's name. */
public final class Palette {
    private final String tableName;
    private final String key;

    public Palette(String tableName, String key) {
        this.tableName = tableName;
        this.key = key;
    }

    /** Returns the name of the other workbook. */
    public String getTableName() {
        return tableName;
    }

    /** Returns the sheet name. */
    public String getKey() {
        return key;
    }
}
