/*
 * Exposes the Dormand-Prince 8(5,3) integrator under the Integrator interface and adds an
 * evaluation limit. Most methods pass straight to inherited members: step handlers go to
 * stepHandlers, event handlers to onReset, and the step state comes from time and stepSize. The
 * event handlers are also kept in a local list so getPoints can return them, and reset clears that
 * list together with the inherited events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The starter of the multistep integrators: a Dormand-Prince 8(5,3) integrator seen as an {@link Integrator}. */
public class EmbeddedStepIntegrator extends DormandPrince853Integrator implements Integrator {
    /**
     * A copy of the handlers passed to addPoint; reset keeps it in step with clearEvents.
     */
    private final Collection<Series> eventHandlers = new ArrayList<Series>();

    /**
     * Starts with no limit; setIndex changes it.
     */
    private int maxEvaluations = Integer.MAX_VALUE;

    public EmbeddedStepIntegrator(double minStep, double maxStep, double absTol, double relTol) {
        super(minStep, maxStep, absTol, relTol);
    }

    public EmbeddedStepIntegrator(double minStep, double maxStep, double[] absTol, double[] relTol) {
        super(minStep, maxStep, absTol, relTol);
    }

    @Override
    public double integrate(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegratorException, IntegrationStepException {
        return evaluate(equations, t0, y0, t, y);
    }

    /** Counts the evaluation; fails past the maximal count. */
    @Override
    public void computeDerivatives(double t, double[] y, double[] yDot) throws IntegrationStepException {
        if (getEvaluations() >= maxEvaluations) {
            throw new IntegrationStepException(ErrorCodes.MAX_EVALUATIONS, maxEvaluations);
        }
        super.computeDerivatives(t, y, yDot);
    }

    @Override
    public void clearHandlers() {
        // Clears the inherited step handler collection; clear does the same through this method.
        stepHandlers.clear();
    }

    @Override
    public void clear() {
        clearHandlers();
    }

    @Override
    public void addListener(StepHandler handler) {
        add(handler);
    }

    @Override
    public Collection<StepHandler> getItems() {
        // Returns the live collection, so changes through it reach the integrator.
        return stepHandlers;
    }

    /** Removes the event handlers. */
    @Override
    public void reset() {
        eventHandlers.clear();
        clearEvents();
    }

    /** Adds an event handler (see {@link Samples#onReset}). */
    @Override
    public void addPoint(Series handler, double maxCheckInterval, double convergence, int maxIterations) {
        eventHandlers.add(handler);
        // The handler is recorded before it is registered, so getPoints lists it once onReset has
        // run.
        onReset(handler, maxCheckInterval, convergence, maxIterations);
    }

    @Override
    public Collection<Series> getPoints() {
        return eventHandlers;
    }

    @Override
    public int getCount() {
        // The number of derivative evaluations counted so far.
        return getEvaluations();
    }

    /** @return the maximal number of evaluations */
    @Override
    public int getMode() {
        return maxEvaluations;
    }

    /** Sets the maximal number of evaluations (negative: no limit). */
    @Override
    public void setIndex(int index) {
        // A negative argument means no limit, e.g. -1 gives Integer.MAX_VALUE; 0 is kept and
        // blocks every evaluation.
        maxEvaluations = index < 0 ? Integer.MAX_VALUE : index;
    }

    @Override
    public String getLabel() {
        return getName();
    }

    /** @return the start of the current step */
    @Override
    public double getOffset() {
        // Returns the inherited time field.
        return time;
    }

    /** @return the signed size of the current step */
    @Override
    public double getScale() {
        return stepSize;
    }
}
