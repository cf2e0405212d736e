/*
 * Holds three values fixed at construction, for describing a method an expression calls.
 */
package unnamed;

/** Name, return type and parameter types of a method that an expression names. */
public final class MethodSignature {

    private final String name;
    private final Class<?> returnType;
    private final Class<?>[] parameterTypes;

    public MethodSignature(String name, Class<?> returnType, Class<?>[] parameterTypes) {
        this.name = name;
        this.returnType = returnType;
        // The array is kept as given, and getParameterTypes returns that same array, so changes to
        // it show through every holder.
        this.parameterTypes = parameterTypes;
    }

    public String getName() {
        return name;
    }

    public Class<?> getReturnType() {
        return returnType;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }
}
