/*
 * Pairs a switching function with the time its event happened; both are fixed at construction.
 */
package unnamed;

/** An event of an integration: its switching function of the state and the time it occurred at. */
public class Measurement {
    /** A switching function g(t, y) whose sign change marks the event. */
    public interface Model {
        double value(double t, double[] y) throws EvaluationException;
    }

    private final Model model;

    private final double time;

    public Measurement(Model model, double time) {
        this.model = model;
        this.time = time;
    }

    /**
     * Static accessor for the function, since the field is private.
     */
    public static Model getModel(Measurement measurement) {
        return measurement.model;
    }

    /** @return the time of the event */
    public double getValue() {
        return time;
    }
}
