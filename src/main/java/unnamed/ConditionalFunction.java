/*
 * Chooses between two values by a condition resolved at a cell position. When the condition is
 * false, the form without an else value returns NoneValue.INSTANCE.
 */
package unnamed;

public final class ConditionalFunction extends AbstractFunction {
  public MarkerInterface evaluate(int x, int y, MarkerInterface condition, MarkerInterface thenValue, MarkerInterface elseValue) {
    boolean condValue;
    try {
      condValue = testCondition(condition, x, y);
    } catch (ArgException e) {
      // A condition that cannot be resolved returns the result carried by the exception instead of
      // either branch.
      return e.getResult();
    }

    if (condValue) {
      // An absent branch value yields SentinelValue.EMPTY rather than the absence marker itself.
      return thenValue == OptionalSentinels.ABSENT ? SentinelValue.EMPTY : thenValue;
    }

    return elseValue == OptionalSentinels.ABSENT ? SentinelValue.EMPTY : elseValue;
  }
  public MarkerInterface evaluate(int x, int y, MarkerInterface condition, MarkerInterface thenValue) {
    boolean condValue;
    try {
      condValue = testCondition(condition, x, y);
    } catch (ArgException e) {
      return e.getResult();
    }

    if (condValue) {
      return thenValue == OptionalSentinels.ABSENT ? SentinelValue.EMPTY : thenValue;
    }

    return NoneValue.INSTANCE;
  }

  public static boolean testCondition(MarkerInterface condition, int x, int y) throws ArgException {
    MarkerInterface evaluatedValue = ValueOps.resolve(condition, x, y);
    // A null from toBoolean counts as false.
    Boolean boolResult = ValueOps.toBoolean(evaluatedValue, false);
    return boolResult == null ? false : boolResult;
  }
}
