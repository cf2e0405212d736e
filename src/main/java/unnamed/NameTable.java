/*
 * Keeps one function table for the whole program in a static field, which starts as a table built
 * from Apache POI's function registry. standard() gathers every name POI knows, supported or not,
 * and feeds each one's metadata to TableBuilder. install replaces the table that the static get
 * and find read. Both lookups read the field on every call, so an install affects every later
 * lookup, including NamedType.read.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.formula.eval.FunctionEval;
import org.apache.poi.ss.formula.function.FunctionMetadata;
import org.apache.poi.ss.formula.function.FunctionMetadataRegistry;

/**
 * The spreadsheet functions by index and by name (see TableBuilder). The functions looked up statically are those
 * of the table installed with {@link #install}; before that, the spreadsheet's built-in functions ({@link #standard}).
 */
public final class NameTable {

    private static NameTable installed = standard();

    private final MissingText[] byIndex;
    private final Map byName;

    NameTable(MissingText[] byIndex, Map byName) {
        this.byIndex = byIndex;
        this.byName = byName;
    }

    /** Returns the table of the spreadsheet's built-in functions, as the function registry of Apache POI holds them. */
    public static NameTable standard() {
        // The set holds each name only once, even when it appears in both the supported and the
        // unsupported lists.
        Set<String> names = new HashSet<>(FunctionEval.getSupportedFunctionNames());
        names.addAll(FunctionEval.getNotSupportedFunctionNames());
        TableBuilder builder = new TableBuilder(names.size());
        for (String name : names) {
            FunctionMetadata function = FunctionMetadataRegistry.getFunctionByName(name);
            builder.add(function.getIndex(), function.getName(), function.getMinParams(), function.getMaxParams(),
                    function.getReturnClassCode(), function.getParameterClassCodes(), false);
        }
        return builder.build();
    }

    /** Makes table the one that the static lookups use. */
    public static void install(NameTable table) {
        // The field is replaced by the caller's table itself, not a copy, and nothing here
        // synchronizes the swap.
        installed = table;
    }

    /** Returns the function of an index, or null. */
    public static MissingText get(int index) {
        // An index below 0, or at or past the array length, gives null instead of an exception.
        return index >= 0 && index < installed.byIndex.length ? installed.byIndex[index] : null;
    }

    /** Returns the index of the function of a name, or -1. */
    public static short find(String name) {
        // The raw Map returns Object, hence the cast to MissingText.
        MissingText function = (MissingText) installed.byName.get(name);
        return function == null ? -1 : (short) function.getIndex();
    }
}
