/*
 * Turns a measurement and an interpolator into a UnivariateFunction: evaluate moves the
 * interpolator to t, then evaluates the measurement's model at t with the interpolator's
 * coefficients. Checked integrator and evaluation exceptions are rethrown wrapped in runtime
 * exceptions.
 */
package unnamed;

// Adapts a measurement and a distribution to a function of one variable
public class DoubleFunctionWrapper implements UnivariateFunction
{
    public final Measurement evaluator;
    public final StepInterpolator source;

    public double evaluate(double t)
    {
        try
        {
            // The parameter must be set first, because getCoefficients is read right after it for
            // the same t.
            this.source.setParameter(t);
            return Measurement.getModel(this.evaluator).value(t, this.source.getCoefficients());
        }
        catch (IntegratorException ie)
        {
            throw new IntegrationRuntimeException(ie);
        }
        catch (EvaluationException ee)
        {
            throw new FunctionRuntimeException(ee);
        }
    }

    public DoubleFunctionWrapper(Measurement measurement, StepInterpolator distribution)
    {
        super();
        this.evaluator = measurement;
        this.source = distribution;
    }
}
