/*
 * Evaluates the left and right child in order. It returns UNDEFINED as soon as either one is
 * undefined, and otherwise returns a Boolean from compare.
 */
package unnamed;

/**
 * Implements the "<=" binary operation.
 * 
 * 
 */
public final class LessOrEqualNode extends BooleanType
{
   /**
    * Computes a &lt;= b.
    */
   @Override
   public Object getValue(Context ctx) throws EvalException
   {
      Object a;
      Object b;

      a = children[0].getValue(ctx);
      if (a == EvalSentinels.UNDEFINED)
         return EvalSentinels.UNDEFINED;
      // The right child is evaluated only when the left one is defined.
      b = children[1].getValue(ctx);
      if (b == EvalSentinels.UNDEFINED)
         return EvalSentinels.UNDEFINED;

      // The same reference, including both being null, is true before the null test; a single null
      // gives false.
      if (a == b)
         return Boolean.TRUE;

      if (a == null || b == null)
         return Boolean.FALSE;

      // True if the comparison result is <= 0.
      return compare(a, b) <= 0 ? Boolean.TRUE : Boolean.FALSE;
   }

   public LessOrEqualNode(int n)
   {
      super(n);
   }
}
