/*
 * update fills the inherited nextValues and rates arrays index by index from the inherited values
 * and the two gradient rows, weighted by theta and the sample distance; copy duplicates the state
 * through the copying constructor.
 */
package unnamed;

/**
 * State that advances its values by a theta-weighted combination of two stored gradients.
 */
public class SecondOrderState
    extends AbstractState
{

    private static final long serialVersionUID2 = -865524111506042509L;

    public SecondOrderState()
    {

    }

    public SecondOrderState(SecondOrderState other)
    {

        super(other);
    }

    @Override
    public void update(double theta, double sampleDistance)
        throws MathException
    {

        // Step weights
        final double t1 = theta * sampleDistance;
        final double t2 = (1 + theta) * sampleDistance;

        // Derived values
        final double a1 = 2 * theta;
        // With theta 0.5, a1 is 1 and a2 is 0, so rates equal the second gradient.
        final double a2 = 1 - a1;

        // The loop is bounded by nextValues, so the other arrays must be at least as long.
        for (int i = 0; i < nextValues.length; ++i)
        {

            double df = gradients[0][i];
            double db = gradients[1][i];

            // Compute next values
            nextValues[i] = values[i] + t1 * df - t2 * db;
            rates[i] = a2 * df + a1 * db;
        }
    }

    @Override
    public StepInterpolator copy()
    {

        return new SecondOrderState(this);
    }
}
