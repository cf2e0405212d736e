package unnamed;

public interface DoubleFunction extends FunctionBase, TypedFunction<Double> {

  double applyAsDouble(Double value);

  double getValue();

  @Deprecated
  void setValue(double data);
}
