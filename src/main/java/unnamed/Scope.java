package unnamed;

/** The named variables of an expression. */
public interface Scope {

    /** Returns the variable of the name, or null. */
    Handle lookup(String name);
}
