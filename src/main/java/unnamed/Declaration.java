package unnamed;

/**
 * Information for a declaration.
 */
public interface Declaration {
    /**
     * Gets the name of the declared element.
     *
     * @return the name.
     */
    String getName();

    /**
     * Gets the return type information.
     *
     * @return the return type information.
     */
    TypeRef getReturnType();

    /**
     * Gets the information about any parameters.
     *
     * @return an array of parameter information.
     */
    Instruction[] getParameters();

    /**
     * Gets whether the item is a constructor.
     *
     * @return {@code true} for a constructor.
     */
    boolean isConstructor();

    /**
     * Gets whether the type is static.
     *
     * @return {@code true} if type is static.
     */
    boolean isStatic();

    /**
     * Gets whether the item is abstract.
     *
     * @return {@code true} if type is abstract.
     */
    boolean isAbstract();
}
