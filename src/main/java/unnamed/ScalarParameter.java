package unnamed;

public interface ScalarParameter extends ParametricFunction {

    double getValue();

    @Deprecated
    void setValue(double pValue);

    double getMinimum();

    @Deprecated
    void setMinimum(double pMinimum);
}
