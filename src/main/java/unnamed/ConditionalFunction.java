package unnamed;

public final class ConditionalFunction extends ConditionalBase {
  public MarkerInterface evaluateIfElse(int x, int y, MarkerInterface condition, MarkerInterface thenValue, MarkerInterface elseValue) {
    boolean condValue;
    try {
      condValue = testCondition(condition, x, y);
    } catch (ArgException e) {
      return e.getResult();
    }

    if (condValue) {
      return thenValue == OptionalSentinels.ABSENT ? ResultConstants.EMPTY : thenValue;
    }

    return elseValue == OptionalSentinels.ABSENT ? ResultConstants.EMPTY : elseValue;
  }
  public MarkerInterface evaluateIf(int x, int y, MarkerInterface condition, MarkerInterface thenValue) {
    boolean condValue;
    try {
      condValue = testCondition(condition, x, y);
    } catch (ArgException e) {
      return e.getResult();
    }

    if (condValue) {
      return thenValue == OptionalSentinels.ABSENT ? ResultConstants.EMPTY : thenValue;
    }

    return NoneValue.INSTANCE;
  }

  public static boolean testCondition(MarkerInterface condition, int x, int y) throws ArgException {
    MarkerInterface evaluatedValue = ValueOps.getValue(condition, x, y);
    Boolean boolResult = ValueOps.toBoolean(evaluatedValue, false);
    return boolResult == null ? false : boolResult;
  }
}
