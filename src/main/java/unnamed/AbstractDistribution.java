package unnamed;

import java.io.Serializable;

public abstract class AbstractDistribution implements RealDistribution , Serializable {
    private static final long VERSION_ID = -38038050983108802L;

	/**
     * Returns the difference of the cumulative values at b and at a.
     */
    public double integrate(double a, double b) throws IntervalException {
        if (a > b) {
            throw ErrorFactory.createIllegalArgumentException(ErrorMessage.INVALID_INTERVAL, a, b);
        }
        return cumulativeProbability(b) - cumulativeProbability(a);
    }
    

}
