package unnamed;

import java.util.Map;

/**
 * The spreadsheet functions by index and by name (see TableBuilder). The functions looked up statically are those
 * of the table installed with {@link #install}; none before.
 */
public final class NameTable {

    private static NameTable installed = new TableBuilder(0).build();

    private final MissingText[] byIndex;
    private final Map byName;

    NameTable(MissingText[] byIndex, Map byName) {
        this.byIndex = byIndex;
        this.byName = byName;
    }

    /** Makes table the one that the static lookups use. */
    public static void install(NameTable table) {
        installed = table;
    }

    /** Returns the function of an index, or null. */
    public static MissingText get(int index) {
        return index >= 0 && index < installed.byIndex.length ? installed.byIndex[index] : null;
    }

    /** Returns the index of the function of a name, or -1. */
    public static short find(String name) {
        MissingText function = (MissingText) installed.byName.get(name);
        return function == null ? -1 : (short) function.getIndex();
    }
}
