/*
 * Evaluates the child nodes in order and joins their values into one string; with no children the
 * result is the empty string.
 */
package unnamed;

/**
 * Concatenates the values of the child nodes into a String.
 */
public final class ConcatenationNode extends AbstractNode
{

   public ConcatenationNode(int id)
   {
      super(id);
   }


   @Override
   public Object getValue(Context context)
         throws EvalException
   {
      StringBuffer value = new StringBuffer(16);
      Object childValue = null;

      if (children != null)
      {
         for (int i = 0; i < children.length; ++i)
         {
            childValue = children[i].getValue(context);

            // The abort sentinel is passed up as is, so later children are not evaluated and any
            // text built so far is dropped.
            if (childValue == EvalSentinels.ABORT)
            {
               return EvalSentinels.ABORT;
            }

            // Skipping null keeps StringBuffer.append from adding the text "null".
            if (childValue != null)
            {
               value.append(childValue);
            }
         }
      }

      return value.toString();
   }

   @Override
   public Class getReturnType(Context context)
      throws EvalException
   {
      return String.class;
   }
}
