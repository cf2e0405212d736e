package unnamed;

/** What expression evaluation runs in; holds the marker of a value that is undefined. */
public class EvalSentinels {

    /** The value of an expression that cannot be given one; operators hand it on. */
    public static final Object UNDEFINED = new Object();

    /** The same as {@link #UNDEFINED}. */
    public static final Object ABORT = UNDEFINED;

    /** The same as {@link #UNDEFINED}. */
    public static final Object UNRESOLVED = UNDEFINED;
}
