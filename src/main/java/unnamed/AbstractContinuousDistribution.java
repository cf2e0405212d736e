/*
 * Fills the distribution base's bracket and accuracy hooks from four abstract methods; each hook
 * forwards its probability unchanged to the method whose javadoc names that role.
 */
package unnamed;

/** Distribution base whose bracket guesses and accuracy come under the names of the gamma distribution. */
public abstract class AbstractContinuousDistribution extends DistributionBase {
    private static final long serialVersionUID = 1L;

    /** @return the upper bracket bound at p */
    public abstract double getDensityAtZero(double p);

    /** @return the lower bracket bound at p */
    public abstract double getHazard(double p);

    /** @return the first guess of the inverse at p */
    public abstract double getLogDensity(double p);

    /** @return the absolute accuracy of the inverse */
    public abstract double getLocation();

    @Override
    public double upperGuess(double p) {
        // A subclass overriding getDensityAtZero changes the upper bound seen by the base; the
        // other three hooks forward the same way.
        return getDensityAtZero(p);
    }

    @Override
    public double lowerGuess(double p) {
        return getHazard(p);
    }

    @Override
    public double initialGuess(double p) {
        return getLogDensity(p);
    }

    @Override
    public double getAccuracy() {
        return getLocation();
    }
}
