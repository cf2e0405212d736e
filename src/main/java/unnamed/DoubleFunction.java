/*
 * A continuous distribution that also maps a Double to a double and exposes a stored value.
 */
package unnamed;

public interface DoubleFunction extends ContinuousDistribution {

  double applyAsDouble(Double value);

  double getValue();

  @Deprecated
  void setValue(double data);
}
