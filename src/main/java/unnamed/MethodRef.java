/*
 * describe gives a method's signature, and invoke calls the method with the given arguments in a
 * context.
 */
package unnamed;

/** A method that an expression names. */
public interface MethodRef {

    MethodSignature describe(EvalSentinels context) throws EvalException;

    Object invoke(EvalSentinels context, Object[] args) throws EvalException;
}
