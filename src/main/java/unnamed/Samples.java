/*
 * Shared machinery of the ODE integrators. Step handlers and events are registered beforehand.
 * computeDerivatives counts each evaluation of the equations given through setEquations.
 * acceptStep runs once per accepted step: it locates sign changes of the events by bisection, may
 * cut the step short, and then notifies the handlers. Many members have a second name that only
 * delegates to the first. The per-step state (done, lastStep, stateInitialized) lives in fields
 * between calls, so one instance runs one integration at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the ODE integrators: the equations, the step handlers, the derivative evaluations and the
 * hand-over of each accepted step. Some integrators use the second name given for a member.
 */
public abstract class Samples {
    private final String name;

    /** The handlers of the accepted steps. */
    protected final Collection<StepHandler> stepHandlers = new ArrayList<StepHandler>();

    /** Start of the current step (and the same under the name currentTime). */
    protected double time, currentTime;

    /** Signed size of the current step. */
    protected double stepSize;

    /** Step start and step size as reset between integrations. */
    protected double value, scaleFactor;

    /** Whether the last step has been accepted (and the same under the name lastStep). */
    protected boolean done, lastStep;

    private final Collection<Event> events = new ArrayList<Event>();

    private DifferentialEquations equations;

    private int evaluations;

    private boolean stateInitialized;

    protected Samples(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds a handler of the accepted steps. */
    public void onStart(StepHandler handler) {
        stepHandlers.add(handler);
    }

    /** Same as {@link #onStart}. */
    public void add(StepHandler handler) {
        onStart(handler);
    }

    /** @return the start of the current step */
    public double getValue() {
        return value;
    }

    /** @return the number of derivative evaluations of the last integration */
    public int getEvaluations() {
        return evaluations;
    }

    /** Checks that the arrays fit the equations and the interval is not empty. */
    protected void initialize(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegrationStepException {
        // Both state arrays must match the equations' dimension; the exception carries the
        // expected and the actual length.
        if (equations.getDimension() != y0.length) {
            throw new IntegrationStepException(ErrorCodes.DIMENSION_MISMATCH, equations.getDimension(), y0.length);
        }
        if (equations.getDimension() != y.length) {
            throw new IntegrationStepException(ErrorCodes.DIMENSION_MISMATCH, equations.getDimension(), y.length);
        }
        // The interval is rejected when its length is within a relative 1e-12 of the larger
        // endpoint, as with t0 = 1e6 and t = 1e6 + 1e-7, or t0 = t = 0.
        if (Math.abs(t - t0) <= 1.0e-12 * Math.max(Math.abs(t0), Math.abs(t))) {
            throw new IntegrationStepException(ErrorCodes.STEP_TOO_SMALL, t0, t);
        }
    }

    /** Same as {@link #initialize}. */
    protected void sanityChecks(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegrationStepException {
        initialize(equations, t0, y0, t, y);
    }

    protected void setEquations(DifferentialEquations equations) {
        this.equations = equations;
    }

    /** Same as {@link #setEquations}. */
    protected void prepare(DifferentialEquations equations) {
        setEquations(equations);
    }

    /**
     * Adds an event: where its switching function changes sign within a step, the time is located to the
     * convergence within maxIterations bisections, and the handler told; if it answers STOP, the
     * integration ends there.
     * @param maxCheckInterval not used: the sign is checked once a step
     */
    public void onReset(IntegratorSettings handler, double maxCheckInterval, double convergence, int maxIterations) {
        Event e = new Event();
        e.handler = handler;
        e.convergence = convergence;
        e.maxIterations = maxIterations;
        events.add(e);
    }

    /** Removes the events. */
    public void clearEvents() {
        events.clear();
    }

    protected void resetEvaluations() {
        evaluations = 0;
    }

    /** Same as {@link #resetEvaluations}. */
    protected void resetState() {
        resetEvaluations();
    }

    /** @return whether a step handler or an event needs the state within the steps */
    protected boolean requiresDenseOutput() {
        return !stepHandlers.isEmpty() || !events.isEmpty();
    }

    /** Same as {@link #requiresDenseOutput}. */
    protected boolean useBulirschSequence() {
        return requiresDenseOutput();
    }

    protected void setStateInitialized(boolean stateInitialized) {
        this.stateInitialized = stateInitialized;
    }

    /** Same as {@link #setStateInitialized}. */
    protected void setInitialized(boolean stateInitialized) {
        setStateInitialized(stateInitialized);
    }

    /** Stores the derivatives of the equations at (t, y) into yDot and counts the evaluation. */
    public void computeDerivatives(double t, double[] y, double[] yDot) throws IntegrationStepException {
        // The count rises before the call, so an evaluation that throws is still counted;
        // setEquations must come first, or the null field throws NullPointerException.
        evaluations++;
        equations.computeDerivatives(t, y, yDot);
    }

    /** Same as {@link #computeDerivatives}. */
    public void evaluateAt(double t, double[] y, double[] yDot) throws IntegrationStepException {
        computeDerivatives(t, y, yDot);
    }

    /**
     * Hands an accepted step to the handlers and tells whether it reached tEnd ({@link #done}).
     * @return the end of the step
     */
    protected double acceptStep(ExtrapolationStep interpolator, double[] y, double[] yDot, double tEnd)
            throws IntegratorException {
        double end = interpolator.getVariance();
        boolean forward = interpolator.isValid();
        // The direction comes from isValid and the step end from getVariance. A forward step is
        // done once its end reaches tEnd, and a backward step once its end falls to tEnd.
        done = forward ? end >= tEnd : end <= tEnd;
        // An end within one ulp of tEnd is snapped onto tEnd, so rounding cannot leave a tiny
        // extra step.
        if (Math.abs(end - tEnd) <= Math.ulp(tEnd)) {
            done = true;
            end = tEnd;
        }
        for (Event e : events) {
            double start = interpolator.getMean();
            // On the first step there is no earlier value of the switching function, so it is
            // computed at the step start from the interpolated state. Later steps reuse the end
            // value saved from the step before.
            if (!stateInitialized) {
                interpolator.setParameter(start);
                e.g = e.handler.g(start, interpolator.getCoefficients());
            }
            double g1 = e.handler.g(end, y);
            // Only a strict sign change counts; a switching value of exactly 0 at either end does
            // not trigger the search.
            if (e.g != 0 && g1 != 0 && (e.g > 0) != (g1 > 0)) {
                double a = start, b = end, ga = e.g;
                // Bisection keeps a on the side with the start's sign and b past the crossing. It
                // stops after maxIterations, or once the bracket is within convergence; a width of
                // 1 with convergence 0.1 stops after 4 halvings, at 0.0625.
                for (int i = 0; i < e.maxIterations && Math.abs(b - a) > e.convergence; i++) {
                    double m = (a + b) / 2;
                    interpolator.setParameter(m);
                    double gm = e.handler.g(m, interpolator.getCoefficients());
                    if ((gm > 0) == (ga > 0)) {
                        a = m;
                        ga = gm;
                    } else {
                        b = m;
                    }
                }
                interpolator.setParameter(b);
                // The state at event time b is cloned so the handler gets its own array; g1 > 0
                // tells it the sign after the crossing.
                double[] yEvent = interpolator.getCoefficients().clone();
                if (e.handler.eventOccurred(b, yEvent, g1 > 0) == IntegratorSettings.STOP) {
                    // A stop overwrites y with the event state and ends the step at b.
                    System.arraycopy(yEvent, 0, y, 0, y.length);
                    done = true;
                    end = b;
                }
            }
            // The end value becomes the start value for this event on the next step.
            e.g = g1;
        }
        lastStep = done;
        // This flag stays true afterwards and must be set false before another integration, or its
        // first step compares against the previous run's values.
        stateInitialized = true;
        // Handlers run after the events, so they receive the done flag as already set by a stop.
        for (StepHandler handler : stepHandlers) {
            handler.handleStep(interpolator, done);
        }
        return end;
    }

    /** Same as {@link #acceptStep}. */
    protected double advance(ExtrapolationStep interpolator, double[] y, double[] yDot, double tEnd)
            throws IntegratorException {
        return acceptStep(interpolator, y, yDot, tEnd);
    }

    /** An event handler and its settings and last switching function value. */
    private static final class Event {
        IntegratorSettings handler;

        double convergence, g;

        int maxIterations;
    }
}
