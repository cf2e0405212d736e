/*
 * Sheet names, sheet indexes and defined names are delegated to workbook, and other books are
 * found through owner. valueFor turns a cell without a formula into a TileValue, while evaluate
 * always throws.
 */
package unnamed;

/**
 * The evaluator of one workbook among workbooks whose formulas refer to each other (see ObjectRegistry): its
 * listener and the registry it belongs to.
 */
public class TileValueFactory {

    private final ColorTable workbook;
    private final TileListener listener;
    /**
     * Starts as ObjectRegistry.EMPTY, and activate puts it back, so getTable has a registry to ask
     * before any bind.
     */
    private ObjectRegistry owner = ObjectRegistry.EMPTY;

    public TileValueFactory(TileListener listener) {
        // workbook stays null here, so indexOf, getKeyAt, resolveRefIndex and getDeclaration then
        // throw NullPointerException.
        this(null, listener);
    }

    public TileValueFactory(ColorTable workbook, TileListener listener) {
        this.workbook = workbook;
        this.listener = listener;
    }

    public TileListener getListener() {
        return listener;
    }

    public ObjectRegistry getOwner() {
        return owner;
    }

    /** Joins a registry; the index and the shared cache go unused, as this tree evaluates no formulas. */
    public void bind(ObjectRegistry owner, TileCacheManager cache, int index) {
        // Only owner is kept, and a later bind replaces it.
        this.owner = owner;
    }

    /** Leaves its registry, which is being replaced. */
    public void activate() {
        bind(ObjectRegistry.EMPTY, null, 0);
    }

    /** Returns the evaluator of another workbook of the registry, by its name. */
    public TileValueFactory getTable(String bookName) throws LookupException {
        return owner.lookup(bookName);
    }

    /** Returns the index of a sheet by its name, -1 where there is none. */
    public int indexOf(String sheetName) {
        return workbook.indexOfName(sheetName);
    }

    /** Returns the name of a sheet. */
    public String getKeyAt(int sheetIndex) {
        return workbook.getTableName(sheetIndex);
    }

    /** Returns the sheet index of an entry of the list of external sheets. */
    public int resolveRefIndex(int externSheetIndex) {
        return workbook.getEntryCount(externSheetIndex);
    }

    /** Returns the defined name of that text in the scope of a sheet, else of the workbook; null where there is none. */
    public Declaration getDeclaration(String name, int sheetIndex) {
        // workbook must also be a ConfigStore, or this cast throws ClassCastException.
        return ((ConfigStore) workbook).getEntry(name, sheetIndex);
    }

    /** Returns the add-in function of a name: none, as no add-in functions are installed in this program. */
    public ReferenceValue lookup(String name) {
        return null;
    }

    /**
     * Evaluates formula tokens, such as those of a defined name. This tree holds no formula engine, and nothing in the
     * program creates an evaluator (only the tests do, for the registry and the cache).
     */
    public MarkerInterface evaluate(Instruction[] tokens, ReferenceFactory context) {
        throw new UnsupportedOperationException();
    }

    /** Returns the value of a cell that holds no formula. */
    public static TileValue valueFor(TileKey cell) {
        // Type 0 becomes an IntegerValue even with a fraction such as 1.5; type 3 becomes the
        // shared EMPTY, 4 becomes TRUE or INSTANCE, and 5 the error of its code.
        switch (cell.getType()) {
            case 0:
                return new IntegerValue(cell.getNumber());
            case 1:
                return new StringResult(cell.getText());
            case 3:
                return SentinelValue.EMPTY;
            case 4:
                return cell.getBoolean() ? NoneValue.TRUE : NoneValue.INSTANCE;
            case 5:
                return ColorValue.of(cell.getErrorCode());
            default:
                // Type 2, a formula, lands here and throws with the type number as message, as
                // does any code outside 0 to 5.
                throw new IllegalArgumentException(Integer.toString(cell.getType()));
        }
    }
}
