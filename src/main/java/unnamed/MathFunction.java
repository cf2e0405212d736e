/*
 * Evaluates by passing the input straight to MathOps.apply.
 */
package unnamed;

public final class MathFunction extends Expression
{
   @Override
   public double evaluate(double value)
   {
      return MathOps.apply(value);
   }
}
