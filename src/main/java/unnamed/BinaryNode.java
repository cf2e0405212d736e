package unnamed;

/**
 * Node whose value combines the values of its two child nodes.
 */
public abstract class BinaryNode extends BooleanType {
  /**
   * Gets the value of this node.
   *
   * @param context the evaluation context
   * @return the combined value, or the undefined sentinel if either child is undefined
   */
  @Override
  public Object getValue(Context context) throws EvalException {
    Object lvalue = children[0].getValue(context);
    if (lvalue == EvalSentinels.UNDEFINED) {
      return EvalSentinels.UNDEFINED;
    }
    Object rvalue = children[1].getValue(context);
    return rvalue == EvalSentinels.UNDEFINED ? EvalSentinels.UNDEFINED : combine(lvalue, rvalue);
  }

  /**
   * Constructs a binary boolean expression node.
   *
   * @param operator the operator;
   */
  public BinaryNode(int operator) {
    super(operator);
  }

  /** Combines the defined values of the two children. */
  protected abstract Object combine(Object lvalue, Object rvalue) throws EvalException;
}
