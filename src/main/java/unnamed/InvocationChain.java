/*
 * Contract for a chain of invocation steps evaluated in a Context: it reports its return type and
 * accessibility, gets, sets or invokes its value and resolves a MethodSignature, each able to
 * throw EvalException, and can be selected, appended, inserted, copied, reset, flushed, sized or
 * visited.
 */
package unnamed;

public interface InvocationChain {
   public InvocationChain select(int index);

   public Class getReturnType(Context ctx) throws EvalException;

   public Object invokeWith(Context ctx,Class[] targetHint,Object[] targetValues)
                              throws EvalException;

   public String describe();

   public Object getValue(Context ctx) throws EvalException;

   public InvocationChain copy();

   public boolean isAccessible(Context ctx) throws EvalException;

   public void reset();

   public void setValue(Context ctx,Object value) throws EvalException;

   public void accept(Visitor v) throws EvalException;

   public void append(InvocationChain parent);

   public void insert(InvocationChain child,int position);

   public MethodSignature resolve(Context ctx,Class[] paramHint)
                              throws EvalException;

   public void flush();

   public int size();

}
