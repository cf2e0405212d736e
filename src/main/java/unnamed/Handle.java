/*
 * Interface for an expression variable. get, set, exists and getType take an evaluation context
 * and may throw EvalException, resolve takes a plain Context, and getObject returns the bound
 * object without any context.
 */
package unnamed;

/** A variable of an expression: reads, writes and describes the value it stands for. */
public interface Handle extends TemplateSourceOrSink {

    Object get(EvalSentinels context) throws EvalException;

    void set(EvalSentinels context, Object value) throws EvalException;

    /** Tells whether the value is read-only. */
    boolean exists(EvalSentinels context) throws EvalException;

    Class getType(EvalSentinels context) throws EvalException;

    /** Returns the value in the given context, a MethodRef where the variable names a method. */
    Object resolve(Context context) throws EvalException;

    /** Returns the object the variable is bound to. */
    Object getObject();
}
