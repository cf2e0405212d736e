/*
 * Resolves methods by reflection for expression evaluation. It also converts parameter type lists
 * to class names and back, so they can be stored as strings and loaded again.
 */
package unnamed;

import java.lang.reflect.Method;

/** Finds the methods that expressions call, and names parameter types for storage. */
public final class MethodLookup {

    /**
     * Class.forName cannot load these by name, so toClasses matches them here first.
     */
    private static final Class<?>[] PRIMITIVES = { boolean.class, byte.class, char.class, short.class, int.class,
            long.class, float.class, double.class, void.class };

    private MethodLookup() {
    }

    /**
     * Returns the public method of target's class with the given name and parameter types (any parameters where
     * types is null).
     */
    public static Method findMethod(Object target, Object name, Class[] types) throws EvalException {
        if (target != null && name != null) {
            try {
                if (types != null) {
                    // Exact match among the public methods of the class, inherited ones included.
                    return target.getClass().getMethod(name.toString(), types);
                }
                // Without types, the first public method with that name wins; getMethods has no
                // set order, so with overloads the choice is not fixed.
                for (Method m : target.getClass().getMethods()) {
                    if (m.getName().equals(name.toString())) {
                        return m;
                    }
                }
            } catch (NoSuchMethodException e) {
                // reported below
            }
        }
        // Reached for a null target or name and when nothing matches; a null name reads as "null".
        throw new UndefinedMemberException(String.valueOf(name));
    }

    /** Returns the names of classes. */
    public static String[] toNames(Class[] classes) {
        String[] names = new String[classes.length];
        for (int i = 0; i < classes.length; i++) {
            // getName gives "int" for primitives and forms such as "[I" for arrays, which
            // Class.forName accepts back.
            names[i] = classes[i].getName();
        }
        return names;
    }

    /** Returns the classes of names, primitive type names included. */
    public static Class[] toClasses(String[] names) throws ClassNotFoundException {
        Class[] classes = new Class[names.length];
        for (int i = 0; i < names.length; i++) {
            // Entries start null and a matching primitive replaces that; since the table's names
            // differ, at most one matches.
            for (Class<?> p : PRIMITIVES) {
                classes[i] = p.getName().equals(names[i]) ? p : classes[i];
            }
            // Non-primitive names load through Class.forName, which throws ClassNotFoundException
            // for an unknown name and ends the whole conversion.
            classes[i] = classes[i] != null ? classes[i] : Class.forName(names[i]);
        }
        return classes;
    }
}
