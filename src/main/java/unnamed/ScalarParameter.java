/*
 * Continuous distribution that also exposes a value and a minimum, each with a deprecated setter.
 */
package unnamed;

public interface ScalarParameter extends ContinuousDistribution {

    double getValue();

    @Deprecated
    void setValue(double pValue);

    double getMinimum();

    @Deprecated
    void setMinimum(double pMinimum);
}
