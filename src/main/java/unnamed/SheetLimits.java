/*
 * Singleton that returns zero-based last indices, each one below the row and column counts.
 */
package unnamed;

/** The size of a sheet of the workbook format read here: 65536 rows and 256 columns. */
public final class SheetLimits {
    public static final SheetLimits DEFAULT = new SheetLimits();

    private SheetLimits() {
    }

    public int getLastRow() {
        return 65535;
    }

    public int getLastColumn() {
        return 255;
    }
}
