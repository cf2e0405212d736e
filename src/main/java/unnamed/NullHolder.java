/*
 * Holds a single lambda that finds a function by the name record in its first argument and calls
 * it on the remaining arguments.
 */
package unnamed;

import java.util.Arrays;

/** Holds the call of a function that is not built in: the first argument names it, the others are its arguments. */
public final class NullHolder {
    /** Looks the function up by its name and calls it; #NAME? where no function has that name. */
    public static final ReferenceValue VALUE = (args, context) -> {
        // A missing first argument, or one that isn't a NameRefValue, throws
        // IllegalArgumentException instead of giving an error value.
        if (args.length < 1 || !(args[0] instanceof NameRefValue)) {
            throw new IllegalArgumentException();
        }
        ReferenceValue function = context.lookupValue(context.getLocator().describe(((NameRefValue) args[0]).getRecord()));
        // The first argument is dropped before the call: given args of length 3, the function
        // receives args[1] and args[2].
        return function == null ? ColorValue.of(29) : function.evaluate(Arrays.copyOfRange(args, 1, args.length), context);
    };

    private NullHolder() {
    }
}
