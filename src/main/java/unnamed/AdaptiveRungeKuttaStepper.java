package unnamed;

import java.util.Iterator;

/**
 * This class implements the common part of all adaptive step Runge-Kutta
 * integrators for Runge-Kutta pairs.
 */

public abstract class AdaptiveRungeKuttaStepper extends BoundedSolver {

	/** Time steps Butcher array. */
	private final double[] nodes;

	/** Internal weights Butcher array. */
	private final double[][] stageCoefficients;

	/** Propagation weights Butcher array. */
	private final double[] finalWeights;

	/** Indicator for <i>fsal</i> properties. */
	private final boolean firstSameAsLast;

	/** Prototype of the interpolator. */
	private final RungeKuttaStepInterpolator stepperFactory;

	/** Exponent applied to the error ratio, -1 / order. */
	private final double errorExponent;

	/** Safety factor for stepsize control. */
	private double safetyCoefficient;

	/** Minimal reduction factor for stepsize control. */
	private double stepExponent;

	/** Maximal growth factor for stepsize control. */
	private double maxStepGrowth;


	/** Simple constructor.
	 * Build a Runge-Kutta integrator with the given
	 * Butcher arrays. The default safety factor is 0.9, the default maximum
	 * growth factor is 10 and the default minimum reduction factor is 0.2.
	 * @param name name of the method
	 * @param firstSameAsLast indicator for <i>fsal</i> properties,
	 * true if the first evaluation is the same as the last one of
	 * the previous step
	 * @param nodes time steps from 0 to 1
	 * @param stageCoefficients internal weights for the different stages
	 * @param finalWeights propagation weights for the final value
	 * @param stepperFactory prototype of the interpolator
	 * @param minStep minimal step
	 * @param maxStep maximal step
	 * @param lowerBounds lower bounds to be used on the problem
	 * @param upperBounds upper bounds to be used on the problem
	 */
	public AdaptiveRungeKuttaStepper(final String name,
			final boolean firstSameAsLast,
			final double[] nodes, final double[][] stageCoefficients,
			final double[] finalWeights, final RungeKuttaStepInterpolator stepperFactory,
			final double minStep, final double maxStep,
			final double [] lowerBounds, final double [] upperBounds) {

		super(name, minStep, maxStep, lowerBounds, upperBounds);

		this.firstSameAsLast    = firstSameAsLast;
		this.nodes             = nodes;
		this.stageCoefficients = stageCoefficients;
		this.finalWeights      = finalWeights;
		this.stepperFactory    = stepperFactory;

		errorExponent = -1.0 / getOrder();

		// set the default values of the algorithm control parameters
		setSafetyCoefficient(0.9);
		setStepExponent(0.2);
		setMaxStepGrowth(10.0);

	}

	/** Simple constructor.
	 * Build a Runge-Kutta integrator with the given
	 * Butcher arrays. The default safety factor is 0.9, the default maximum
	 * growth factor is 10 and the default minimum reduction factor is 0.2.
	 * @param name name of the method
	 * @param firstSameAsLast indicator for <i>fsal</i> properties,
	 * true if the first evaluation is the same as the last one of
	 * the previous step
	 * @param nodes time steps from 0 to 1
	 * @param stageCoefficients internal weights for the different stages
	 * @param finalWeights propagation weights for the final value
	 * @param stepperFactory prototype of the interpolator
	 * @param minStep minimal step
	 * @param maxStep maximal step
	 * @param lowerBound lower bound to be used on the problem
	 * @param upperBound upper bound to be used on the problem
	 */
	public AdaptiveRungeKuttaStepper(final String name,
			final boolean firstSameAsLast,
			final double[] nodes, final double[][] stageCoefficients,
			final double[] finalWeights, final RungeKuttaStepInterpolator stepperFactory,
			final double minStep, final double maxStep,
			final double lowerBound, final double upperBound) {

		super(name, minStep, maxStep, lowerBound, upperBound);

		this.firstSameAsLast    = firstSameAsLast;
		this.nodes             = nodes;
		this.stageCoefficients = stageCoefficients;
		this.finalWeights      = finalWeights;
		this.stepperFactory    = stepperFactory;

		errorExponent = -1.0 / getOrder();

		// set the default values of the algorithm control parameters
		setSafetyCoefficient(0.9);
		setStepExponent(0.2);
		setMaxStepGrowth(10.0);

	}

	/** Get the order of the method.
	 * @return order of the method
	 */
	public abstract int getOrder();

	/** Get the safety coefficient.
	 * @return safety coefficient
	 * @see #setSafetyCoefficient(double)
	 */
	public double getSafetyCoefficient() {
		return safetyCoefficient;
	}

	/** Set the safety coefficient.
	 * <p>The new step size h<sub>new</sub> is computed as:
	 * <pre>h<sub>new</sub>=q&times;h&times;&Delta;<sup>-1/order</sup>
	 * </pre>
	 * Where q is the safety coefficient and &Delta; is the
	 * scaled error ratio. The default value for q is 0.9.</p>
	 * @param safetyCoefficient safety coefficient
	 * @see #getSafetyCoefficient()
	 */
	public void setSafetyCoefficient(final double safetyCoefficient) {
		this.safetyCoefficient = safetyCoefficient;
	}

	/** Get the growth coefficient.
	 * @return growth coefficient
	 * @see #setMaxStepGrowth(double)
	 */
	public double getMaxStepGrowth() {
		return maxStepGrowth;
	}

	/** Set the maximal growth coefficient.
	 * <p>The step size factor is bounded by:
	 *  <pre>min(q<sub>max</sub>, max(q<sub>min</sub>, factor))
	 *  </pre>
	 * Where q<sub>min</sub> is the minimal reduction coefficient and q<sub>max</sub> is the maximal
	 * growth coefficient. Default value for q<sub>max</sub> is 10.0</p>
	 * @param maxStepGrowth maximal growth coefficient
	 */
	public void setMaxStepGrowth(final double maxStepGrowth) {
		this.maxStepGrowth = maxStepGrowth;
	}

	/** Get the minimal reduction coefficient.
	 * @return minimal reduction coefficient
	 * @see #setStepExponent(double)
	 */
	public double getStepExponent() {
		return stepExponent;
	}

	/** Set the minimal reduction coefficient.
	 * @param stepExponent minimal reduction coefficient
	 * @see #getStepExponent()
	 */
	public void setStepExponent(final double stepExponent) {
		this.stepExponent = stepExponent;
	}

	/** Compute the error ratio.
	 * @param k evaluations of the Runge-Kutta method for current step
	 * @param y0 state vector at the beginning of the step
	 * @param y1 state vector at the end of the step
	 * @param h current step
	 * @return error ratio, greater than 1 if step should be rejected
	 */
	public abstract double computeErrorNorm(double[][] k, double[] y0,
			double[] y1, double h);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double evaluate(DifferentialEquations equations, double t0, double[] y0, double t,
			double[] y) throws IntegratorException, IntegrationStepException {

		sanityChecks(equations, t0, y0, t, y);
		setEquations(equations);
		resetEvaluations();

		// create some internal working arrays
		final int stages = nodes.length + 1;
		if (y != y0) {
			System.arraycopy(y0, 0, y, 0, y0.length);
		}
		final double[][] k = new double[stages][y0.length];
		final double[] yTmp = new double[y0.length];
		final double[] yDotTmp = new double[y0.length];

		// set up an interpolator sharing the integrator arrays
		final ExtrapolationStep interpolator;
		if (requiresDenseOutput()) {
			final RungeKuttaStepInterpolator rkInterpolator = (RungeKuttaStepInterpolator)
					stepperFactory.copy();
			rkInterpolator.reinitialize(this, yTmp, k, t > t0);
			interpolator = rkInterpolator;
		} else {
			interpolator = new ExtrasCurveState(yTmp, k[stages - 1], t > t0);
		}
		interpolator.storeTime(t0);
		this.time = t0;

		// set up integration control objects
		double  hNew               = 0;
		boolean firstTime          = true;

		final Iterator handlerIterator = stepHandlers.iterator();
		while (handlerIterator.hasNext()) {
			final StepHandler handler = (StepHandler) handlerIterator.next();
			handler.reset();
		}
		setStateInitialized(false);
		done = false;

		// main integration loop
		do {

			interpolator.shift();

			// iterate over step size, ensuring local normalized error is smaller than 1
			double error = 10;
			while (error >= 1.0) {

				if (firstTime || !firstSameAsLast) {
					// first stage
					computeDerivatives(this.time, y, k[0]);
				}

				if (firstTime) {
					final double[] scale = new double[dimension];
					if (lowerBounds == null) {
						for (int i = 0; i < scale.length; ++i) {
							scale[i] = initialScale + initialOffset * FastMath.abs(y[i]);
						}
					} else {
						for (int i = 0; i < scale.length; ++i) {
							scale[i] = lowerBounds[i] +
									upperBounds[i] * FastMath.abs(y[i]);
						}
					}
					hNew = computeStep(equations, t > t0, getOrder(), scale, this.time, y, k[0], yTmp, k[1]);
					firstTime = false;
				}

				stepSize = hNew;
				if (t > t0 ? this.time + stepSize >= t : this.time + stepSize <= t) {
					stepSize = t - this.time;
				}

				// next stages
				for (int stage = 1; stage < stages; stage++) {

					for (int j = 0; j < y0.length; ++j) {
						double sum = stageCoefficients[stage-1][0] * k[0][j];
						for (int l = 1; l < stage; ++l) {
							sum += stageCoefficients[stage-1][l] * k[l][j];
						}
						yTmp[j] = y[j] + stepSize * sum;
					}

					computeDerivatives(this.time + nodes[stage-1] * stepSize, yTmp,
							k[stage]);
				}

				// estimate the state at the end of the step
				for (int j = 0; j < y0.length; ++j) {
					double sum = finalWeights[0] * k[0][j];
					for (int l = 1; l < stages; ++l) {
						sum += finalWeights[l] * k[l][j];
					}
					yTmp[j] = y[j] + stepSize * sum;
				}

				// estimate the error at the end of the step
				error = computeErrorNorm(k, y, yTmp, stepSize);

				if (error >= 1.0) {
					// reject the step to match the requested error value
					double factor =
							FastMath.min(maxStepGrowth, FastMath.max(stepExponent, safetyCoefficient * FastMath.pow(error, errorExponent)));
					double hL  = clampStep(stepSize * factor, t > t0, false);
					hNew       = hL;
				}

			}

			// local error is small enough: accept the step, trigger events and step handlers
			interpolator.storeTime(this.time + stepSize);
			System.arraycopy(yTmp, 0, y, 0, y0.length);
			System.arraycopy(k[stages - 1], 0, yDotTmp, 0, y0.length);
			this.time = acceptStep(interpolator, y, yDotTmp, t);

			if (!done) {
				// prepare next step
				interpolator.storeTime(this.time);

				if (firstSameAsLast) {
					// save the last evaluation for the next step
					System.arraycopy(yDotTmp, 0, k[0], 0, y0.length);
				}

				// stepsize control for next step
				double factor = FastMath.min(maxStepGrowth, FastMath.max(stepExponent, safetyCoefficient * FastMath.pow(error, errorExponent)));
				double  scaledH    = stepSize * factor;

				double nextT      = this.time + scaledH;
				boolean nextIsLast = (t > t0) ? (nextT >= t) : (nextT <= t);

				hNew = clampStep(scaledH, t > t0, nextIsLast);

				double  filteredNextT      = this.time + hNew;
				boolean filteredNextIsLast = (t > t0) ? (filteredNextT >= t) : (filteredNextT <= t);
				if (filteredNextIsLast) {
					hNew = t - this.time;
				}

			}
		} while (!done);

		final double endTime = this.time;

		updateBounds();

		return endTime;
	}

}
