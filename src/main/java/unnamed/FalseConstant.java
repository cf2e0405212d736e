/*
 * A boolean expression node that evaluates to Boolean.FALSE in every context.
 */
package unnamed;

public final class FalseConstant extends BooleanType {
   public FalseConstant(int value) {
      super(value);
   }

   @Override
   public Object getValue(Context context) throws EvalException {
      return Boolean.FALSE;
   }
}
