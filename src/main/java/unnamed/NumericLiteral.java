/*
 * Turns the node's label into a number once and caches it: a Long when the text fits, otherwise a
 * BigInteger. That runtime class is reported as the node's return type.
 */
package unnamed;

public final class NumericLiteral extends AbstractNode {
  private Number cachedValue;
  public NumericLiteral(int t) { super(t); }

  public Number getNumber() {
    if (cachedValue == null) {
      try {
        cachedValue = new java.lang.Long(label);
      }
      catch (NumberFormatException e) {
        cachedValue = new java.math.BigInteger(label);
      }
    }
    return cachedValue;
  }
  
  @Override
  public Object getValue(Context ctx) throws EvalException {
    return getNumber();
  }

  @Override
  public Class getReturnType(Context ctx) throws EvalException {
    return getNumber().getClass();
  }
}
