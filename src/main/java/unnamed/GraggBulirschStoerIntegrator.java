package unnamed;

import java.util.Iterator;

public class GraggBulirschStoerIntegrator extends BoundedSolver
{

	/** Work per unit step for each column. */
	private double[] costRatio;

	/** Numerator factor of the stepsize control. */
	private double reductionFactor;

	/** Maximal number of substeps checked for stability. */
	private int checkIterations;

	/** Order control parameter for the dense output. */
	private int order;

	/** Perform the stability check? */
	private boolean stabilityCheck;

	/** Reduction factor for step on test failure. */
	private double stepFraction;

	/** Use the interpolation error in the stepsize control? */
	private boolean adaptiveOrder;

	/** Threshold for increasing the order. */
	private double decreaseThreshold;

	/** Safety factor for stepsize control. */
	private double safetyFactor;

	/** Divisor applied to the lower bound of the stepsize factor. */
	private double maxStepRatio;

	/** Factor bounding the change of the stepsize. */
	private double minFactor;

	/** Cumulated number of substeps for each column. */
	private int[] cumulativeSteps;

	/** Upper limit for the order. */
	private int maxColumns;

	/** Optimal stepsize for each column. */
	private double[] stepCosts;

	/** Interpolator coefficients. */
	private double[][] interpolationCoeffs;

	/** Number of substeps for each column. */
	private int[] subdivisions;

	/** Threshold for decreasing the order. */
	private double ratioThreshold;

	private static final String METHOD_NAME = "Gragg-Bulirsch-Stoer";

	/**
	 * Creates a new Gragg-Bulirsch-Stoer integrator with tolerance parameters.
	 * @param minStep lower bound step
	 * @param maxStep upper bound step
	 * @param relativeTolerance relative tolerance value
	 * @param absoluteTolerance absolute tolerance value
	 */
	public GraggBulirschStoerIntegrator(double minStep, double maxStep, double relativeTolerance, double absoluteTolerance)
	{
		super(METHOD_NAME, minStep, maxStep, relativeTolerance, absoluteTolerance);
		this.setStabilityCheck(true, -1, -1, -1);
		this.setStepControl(-1, -1, -1, -1);
		this.setStepParams(-1, -1, -1);
		this.setOrderSelection(true, -1);
	}

	@Override
	public void onStart(StepHandler handler)
	{
		super.onStart(handler);
		this.updateSequences();
	}

	// CHECKSTYLE: stop MethodLength
	// CHECKSTYLE: stop NPathComplexity
	@Override
	public double evaluate(final DifferentialEquations equations, double t, double[] state0, final double offsetY1, final double[] state1) throws IntegratorException, IntegrationStepException
	{
		this.initialize(equations, t, state0, offsetY1, state1);
		this.prepare(equations);

		this.resetState();
		final boolean forward = offsetY1 > t;

		// initialize the solution matrix, including the estimation of derivatives
		final double[] yPrevious = new double[state0.length];
		final double[] scaled = new double[state0.length];
		final double[] yTimesDerivatives = new double[state0.length];
		final double[] extrapolated = new double[state0.length];

		final double[][] subdividedDerivatives = new double[this.subdivisions.length - 1][];
		final double[][] integratedDerivatives = new double[this.subdivisions.length - 1][];
		for (int k = 0; k < subdivisions.length - 1; ++k)
		{
			subdividedDerivatives[k] = new double[state0.length];
			integratedDerivatives[k] = new double[state0.length];
		}

		final double[][][] solutionMatrix = new double[subdivisions.length][][];
		for (int k = 0; k < subdivisions.length; ++k)
		{
			solutionMatrix[k] = new double[subdivisions[k] + 1][];
			solutionMatrix[k][0] = yPrevious;
			for (int l = 0; l < subdivisions[k]; ++l)
			{
				solutionMatrix[k][l + 1] = new double[state0.length];
			}
		}

		// copy the initial state
		if (state1 != state0)
		{
			System.arraycopy(state0, 0, state1, 0, state0.length);
		}

		final double[] difference = new double[state0.length];
		double[][] derivatives = null;

		// will be needed for dense output
		final boolean denseEnabled = this.useBulirschSequence();
		if (denseEnabled)
		{
			// we need to compute more than one derivative for the start of each step
			derivatives = new double[1 + 2 * this.subdivisions.length][];
			for (int k = 0; k < derivatives.length; ++k)
			{
				derivatives[k] = new double[state0.length];
			}
		}
		else
		{
			derivatives = new double[1][];
			derivatives[0] = new double[state0.length];
		}

		final double[] rms = new double[dimension];
		interpolate(state1, state1, rms);

		final double forwardOffset = this.upperBounds == null ? this.initialOffset : this.upperBounds[0];
		final double logOffset = FastMath.log10(FastMath.max(1e-10, forwardOffset));
		int targetIndex = FastMath.max(1, FastMath.min(this.subdivisions.length - 2, (int) FastMath.floor(0.5 - 0.6 * logOffset)));
		ExtrapolationStep stepper = null;
		if (denseEnabled)
		{
			stepper = new DenseExtrapolator(state1, yPrevious, scaled, difference, derivatives, forward);
		}
		else
		{
			stepper = new ExtrasCurveState(state1, difference, forward);
		}
		stepper.setTime(t);

		// initial order selection
		this.currentTime = t;
		double stepSize = 0;
		double previousError = Double.MAX_VALUE;
		boolean previousRestricted = false;
		boolean firstPass = true;
		boolean rescale = true;
		boolean reject = false;
		for (final Iterator<StepHandler> iterator = this.stepHandlers.iterator(); iterator.hasNext();)
		{
			final StepHandler handler = iterator.next();
			handler.reset();
		}
		this.setInitialized(false);
		this.costRatio[0] = 0;
		this.lastStep = false;

		do
		{

			boolean inestimated = false;
			boolean markReject = false;
			if (rescale)
			{
				stepper.resetState();
				if (!reject)
				{
					// first evaluation, at the beginning of the step
					computeDerivatives(this.currentTime, state1, yPrevious);
				}

				if (firstPass)
				{
					stepSize = computeStep(equations, forward, 2 * targetIndex + 1, rms, this.currentTime, state1,
						yPrevious, yTimesDerivatives, extrapolated);
				}
				rescale = false;
			}

			// modify the step size to integrate up to interval end
			this.stepSize = stepSize;
			if (forward && this.currentTime + this.stepSize > offsetY1 || !forward && this.currentTime
				+ this.stepSize < offsetY1)
			{
				this.stepSize = offsetY1 - this.currentTime;
			}

			// iterate over several substep sizes
			final double nextTime = this.currentTime + this.stepSize;
			this.lastStep = forward ? nextTime >= offsetY1 : nextTime <= offsetY1;

			int diff = -1;
			while (!inestimated)
			{
				++diff;

				if (!this.computeStages(this.currentTime, state1, this.stepSize, diff, rms, solutionMatrix[diff],
					diff == 0 ? derivatives[0] : subdividedDerivatives[diff - 1],
					diff == 0 ? scaled : integratedDerivatives[diff - 1], yTimesDerivatives))
				{
					markReject = true;
					stepSize = FastMath.abs(this.clampStep(this.stepSize * stepFraction, forward, false));
					inestimated = true;
					break;
				}

				if (diff > 0)
				{
					// use the next column to estimate the error
					interpolateStage(0, diff, integratedDerivatives, scaled);

					interpolate(state1, scaled, rms);
					double error = 0;
					for (int i = 0; i < this.dimension; ++i)
					{
						final double extra = FastMath.abs(scaled[i] - integratedDerivatives[0][i]) / rms[i];
						error += extra * extra;
					}
					error = FastMath.sqrt(error / this.dimension);
					if (error > 1.0e15 || diff > 1 && error > previousError)
					{
						markReject = true;
						stepSize = FastMath.abs(this.clampStep(this.stepSize * stepFraction, forward, false));
						inestimated = true;
						break;
					}
					previousError = FastMath.max(4 * error, 1.0);

					// compute optimal stepsize for this column
					final double optFactor = 1.0 / (2 * diff + 1);
					double tempFactor = this.reductionFactor / FastMath.pow(error / this.safetyFactor, optFactor);
					final double minPow = FastMath.pow(this.minFactor, optFactor);
					tempFactor = FastMath.max(minPow / this.maxStepRatio, FastMath.min(1 / minPow, tempFactor));

					// don't allow step sizes to increase too fast
					this.stepCosts[diff] = FastMath.abs(this.clampStep(this.stepSize * tempFactor, forward, true));
					this.costRatio[diff] = this.cumulativeSteps[diff] / this.stepCosts[diff];

					// depending on the position of this column relative to the target column,
					// stop the computations, go on with the next column or reject the step
					switch (diff - targetIndex)
					{
					case -1:
						if (targetIndex > 1 && !previousRestricted)
						{
							if (error <= 1.0)
							{
								inestimated = true;
							}
							else
							{
								final double ratio = (double) this.subdivisions[targetIndex] * this.subdivisions[targetIndex + 1] / (this.subdivisions[0] * this.subdivisions[0]);
								if (error > ratio * ratio)
								{
									markReject = true;
									inestimated = true;
									targetIndex = diff;
									if (targetIndex > 1 && this.costRatio[targetIndex - 1] < this.ratioThreshold * this.costRatio[targetIndex])
									{
										--targetIndex;
									}
									stepSize = this.stepCosts[targetIndex];
								}
							}
						}
						break;
					case 0:
						if (error <= 1.0)
						{
							inestimated = true;
						}
						else
						{
							final double ratio = (double) this.subdivisions[diff + 1] / this.subdivisions[0];
							if (error > ratio * ratio)
							{
								markReject = true;
								inestimated = true;
								if (targetIndex > 1 && this.costRatio[targetIndex - 1] < this.ratioThreshold * this.costRatio[targetIndex])
								{
									--targetIndex;
								}
								stepSize = this.stepCosts[targetIndex];
							}
						}
						break;
					case 1:
						if (error > 1.0)
						{
							markReject = true;
							if (targetIndex > 1 && this.costRatio[targetIndex - 1] < this.ratioThreshold * this.costRatio[targetIndex])
							{
								--targetIndex;
							}
							stepSize = this.stepCosts[targetIndex];
						}
						inestimated = true;
						break;
					default:
						if ((firstPass || this.lastStep) && error <= 1.0)
						{
							inestimated = true;
						}
						break;
					}

				}
			}

			if (!markReject)
			{
				// derivatives at end of step
				computeDerivatives(this.currentTime + this.stepSize, scaled, difference);
			}

			final double maxError = getMaxStep();

			// dense output handling
			double hInt = maxError;
			if (denseEnabled && !markReject)
			{
				// extract dense output from Bulirsch-Stoer tableau
				for (int k = 1; k <= diff; ++k)
				{
					this.interpolateStage(0, k, subdividedDerivatives, derivatives[0]);
				}
				final int mu = 2 * diff - this.order + 3;

				for (int i = 0; i < mu; ++i)
				{
					final int l = i / 2;
					// derivative of the i-th diff at midpoint
					double fac = FastMath.pow(0.5 * this.subdivisions[l], i);
					int middleIdx = solutionMatrix[l].length / 2;
					for (int j = 0; j < state0.length; j++)
					{
						derivatives[i + 1][j] = fac * solutionMatrix[l][middleIdx + i][j];
					}
					// higher diffs in the tableau
					for (int k = 1; k <= diff - l; ++k)
					{
						fac = FastMath.pow(0.5 * this.subdivisions[l + k], i);
						middleIdx = solutionMatrix[l + k].length / 2;
						for (int j = 0; j < state0.length; j++)
						{
							subdividedDerivatives[k - 1][j] = fac * solutionMatrix[l + k][middleIdx + i][j];
						}
						this.interpolateStage(l, k, subdividedDerivatives, derivatives[i + 1]);
					}
					// scale by the step size
					for (int j = 0; j < state0.length; j++)
					{
						derivatives[i + 1][j] *= this.stepSize;
					}
					for (int l2 = (i + 1) / 2; l2 <= diff; ++l2)
					{
						// clean high diffs for last interpolation
						for (int idx = solutionMatrix[l2].length - 1; idx >= 2 * (i + 1); --idx)
						{
							for (int j = 0; j < state0.length; j++)
							{
								solutionMatrix[l2][idx][j] -= solutionMatrix[l2][idx - 2][j];
							}
						}
					}
				}

				if (mu >= 0)
				{
					final DenseExtrapolator extra = (DenseExtrapolator) stepper;
					extra.configure(mu, this.stepSize);

					if (this.adaptiveOrder)
					{
						// use the interpolation error to limit the stepsize
						final double deltaB1 = extra.estimateError(rms);
						hInt = FastMath.abs(this.stepSize / FastMath.max(FastMath.pow(deltaB1, 1.0 / (mu + 4)), 0.01));
						if (deltaB1 > 10)
						{
							stepSize = hInt;
							markReject = true;
						}
					}
				}
			}

			// the step has been accepted
			if (!markReject)
			{
				// advance the state and update the time of the stepper
				stepper.setTime(this.currentTime + this.stepSize);
				this.currentTime = advance(stepper, scaled, difference, offsetY1);
				stepper.setTime(this.currentTime);
				System.arraycopy(scaled, 0, state1, 0, state0.length);
				System.arraycopy(difference, 0, yPrevious, 0, state0.length);
				rescale = true;
				reject = true;

				int k = -1;
				if (diff == 1)
				{
					// only the first extrapolation column was computed
					k = 2;
					if (previousRestricted)
					{
						// the previous step was rejected, keep the order low
						k = 1;
					}
				}
				else if (diff <= targetIndex)
				{
					// the target column was not exceeded
					k = diff;
					if (this.costRatio[diff - 1] < this.ratioThreshold * this.costRatio[diff])
					{
						// reducing order by one will reduce the work needed for the step
						k = diff - 1;
					}
					else if (this.costRatio[diff] < this.decreaseThreshold * this.costRatio[k - 1])
					{
						// increasing order will reduce the work needed for the step
						k = FastMath.min(diff + 1, this.subdivisions.length - 2);
					}
				}
				else
				{
					// the target column was exceeded
					k = diff - 1;
					if (diff > 2 && this.costRatio[diff - 2] < this.ratioThreshold * this.costRatio[diff - 1])
					{
						// reducing order by one will reduce the work needed for the step
						k = diff - 2;
					}
					if (this.costRatio[diff] < this.decreaseThreshold * this.costRatio[k])
					{
						// increasing order will reduce the work needed for the step
						k = FastMath.min(diff, this.subdivisions.length - 2);
					}
				}

				// compute optimal order and step size
				if (previousRestricted)
				{
					diff = FastMath.min(k, diff);
					stepSize = FastMath.min(FastMath.abs(this.stepSize), this.stepCosts[diff]);
				}
				else
				{
					if (k <= diff)
					{
						// the order is not increased
						stepSize = this.stepCosts[k];
					}
					else if (diff < targetIndex && this.costRatio[diff] < this.decreaseThreshold * this.costRatio[diff - 1])
					{
						// the order can safely be increased
						stepSize = this.clampStep(this.stepCosts[diff] * this.cumulativeSteps[k + 1] / this.cumulativeSteps[diff], forward, false);
					}
					else
					{
						stepSize = this.clampStep(this.stepCosts[diff] * this.cumulativeSteps[k] / this.cumulativeSteps[diff], forward, false);
					}
					diff = k;
				}
				targetIndex = diff;
			}

			// make sure step size is not larger than maximal value
			stepSize = FastMath.min(stepSize, hInt);

			// handle backward step
			if (!forward)
			{
				stepSize = -stepSize;
			}

			firstPass = false;
			if (markReject)
			{
				this.lastStep = false;
				previousRestricted = true;
			}
			else
			{
				previousRestricted = false;
			}

		} while (!this.lastStep);

		final double tmp = this.currentTime;
		this.updateBounds();
		return tmp;

	}

	// CHECKSTYLE: resume MethodLength
	// CHECKSTYLE: resume NPathComplexity

	/** Compute the sequence of stages. */
	private boolean computeStages(final double currentTime, final double[] y, final double stepSize, final int lastSubDiff, final double[] scale, final double[][] previousStageTable, final double[] subsequentStage, final double[] yEvolution, final double[] subdividedDiffB1) throws IntegratorException
	{
		final int steps = this.subdivisions[lastSubDiff];
		final double multiplier = stepSize / steps;
		final double stepSize2 = 2 * multiplier;
		final double[] yPrev2 = subdividedDiffB1;
		double stageTime = currentTime + multiplier;

		for (int k = 0; k < y.length; ++k)
		{
			yPrev2[k] = y[k];
			yEvolution[k] = y[k] + multiplier * previousStageTable[0][k];
		}

		computeDerivatives(stageTime, yEvolution, previousStageTable[1]);

		// remaining substeps
		for (int k = 1; k < steps; ++k)
		{
			if (2 * k == steps)
			{
				// save the point in the middle of integration interval
				System.arraycopy(yEvolution, 0, subsequentStage, 0, y.length);
			}
			stageTime += multiplier;
			for (int l = 0; l < y.length; ++l)
			{
				final double middle = yEvolution[l];
				yEvolution[l] = yPrev2[l] + stepSize2 * previousStageTable[k][l];
				yPrev2[l] = middle;
			}
			computeDerivatives(stageTime, yEvolution, previousStageTable[k + 1]);

			// stability check
			if (this.stabilityCheck && k <= this.checkIterations && lastSubDiff < this.stabilityOrder)
			{
				double initialNorm = 0.0;
				for (int l = 0; l < scale.length; ++l)
				{
					final double variation = previousStageTable[0][l] / scale[l];
					initialNorm += variation * variation;
				}
				double deltaNorm = 0.0;
				for (int l = 0; l < scale.length; ++l)
				{
					final double variation = (previousStageTable[k + 1][l] - previousStageTable[0][l]) / scale[l];
					deltaNorm += variation * variation;
				}
				if (deltaNorm > 4 * FastMath.max(1.0e-15, initialNorm))
				{
					return false;
				}
			}
		}

		// final step
		for (int l = 0; l < y.length; ++l)
		{
			yEvolution[l] = 0.5 * (yPrev2[l] + yEvolution[l] + multiplier * previousStageTable[steps][l]);
		}

		return true;

	}

	public GraggBulirschStoerIntegrator(double minStep, double maxStep, double[] relativeTolerance, double[] absoluteTolerance)
	{
		super(METHOD_NAME, minStep, maxStep, relativeTolerance, absoluteTolerance);
		this.setStabilityCheck(true, -1, -1, -1);
		this.setStepControl(-1, -1, -1, -1);
		this.setStepParams(-1, -1, -1);
		this.setOrderSelection(true, -1);
	}

	/** Maximal column for the stability check. */
	private int stabilityOrder;

	@Override
	public void onReset(IntegratorSettings settings, double t, double tEnd, int n)
	{
		super.onReset(settings, t, tEnd, n);
		updateSequences();
	}

	/** Extrapolate the stages of the tableau. */
	private void interpolateStage(final int offsetDiff, final int lastStageDiff, final double[][] c, final double[] o)
	{
		for (int j = 1; j < lastStageDiff; ++j)
		{
			for (int i = 0; i < o.length; ++i)
			{
				c[lastStageDiff - j - 1][i] = c[lastStageDiff - j][i] + this.interpolationCoeffs[lastStageDiff
					+ offsetDiff][j - 1] * (c[lastStageDiff - j][i] - c[lastStageDiff - j - 1][i]);
			}
		}

		for (int i = 0; i < o.length; ++i)
		{
			o[i] = c[0][i] + this.interpolationCoeffs[lastStageDiff + offsetDiff][lastStageDiff - 1] * (c[0][i] - o[i]);
		}
	}

	/**
	 * Set the stepsize control settings.
	 * @param safetyFactor safety factor
	 * @param reductionFactor factor used for stepsize computation
	 * @param minFactor factor bounding the change of the stepsize
	 * @param maxStepRatio divisor for the lower bound of the stepsize factor
	 */
	public void setStepControl(final double safetyFactor, final double reductionFactor, final double minFactor, final double maxStepRatio)
	{
		if (safetyFactor < 1.0e-4 || safetyFactor > 0.9999)
		{
			this.safetyFactor = 0.65;
		}
		else
		{
			this.safetyFactor = safetyFactor;
		}
		if (reductionFactor < 1.0e-4 || reductionFactor > 0.9999)
		{
			this.reductionFactor = 0.94;
		}
		else
		{
			this.reductionFactor = reductionFactor;
		}
		if (minFactor < 1.0e-4 || minFactor > 0.9999)
		{
			this.minFactor = 0.02;
		}
		else
		{
			this.minFactor = minFactor;
		}
		if (maxStepRatio < 1.0001 || maxStepRatio > 999.9)
		{
			this.maxStepRatio = 4;
		}
		else
		{
			this.maxStepRatio = maxStepRatio;
		}
	}

	/** Update sequences. */
	private void updateSequences()
	{
		final int len = this.maxColumns / 2;
		if (this.subdivisions == null || this.subdivisions.length != len)
		{
			this.subdivisions = new int[len];
			this.cumulativeSteps = new int[len];
			this.interpolationCoeffs = new double[len][];
			this.costRatio = new double[len];
			this.stepCosts = new double[len];
		}
		// subdivision sequences
		if (this.useBulirschSequence())
		{
			for (int k = 0; k < len; ++k)
			{
				this.subdivisions[k] = 4 * k + 2;
			}
		}
		else
		{
			for (int k = 0; k < len; ++k)
			{
				this.subdivisions[k] = 2 * (k + 1);
			}
		}

		// cumulated step number
		this.cumulativeSteps[0] = this.subdivisions[0] + 1;
		for (int i = 1; i < len; ++i)
		{
			this.cumulativeSteps[i] = this.cumulativeSteps[i - 1] + this.subdivisions[i];
		}

		// interpolation coefficients
		for (int i = 0; i < len; ++i)
		{
			this.interpolationCoeffs[i] = i > 0 ? new double[i] : null;
			for (int j = 0; j < i; ++j)
			{
				final double ratio = (double) this.subdivisions[i] / subdivisions[i - j - 1];
				this.interpolationCoeffs[i][j] = 1.0 / (ratio * ratio - 1.0);
			}
		}
	}

	/**
	 * Set the stepsize parameters for the Gragg-Bulirsch-Stoer integrator.
	 * @param maxColumns upper bound for convergence order
	 * @param ratioThreshold threshold for decreasing the order
	 * @param decreaseThreshold threshold for increasing the order
	 */
	public void setStepParams(final int maxColumns, final double ratioThreshold, final double decreaseThreshold)
	{
		if (maxColumns <= 6 || maxColumns % 2 != 0)
		{
			this.maxColumns = 18;
		}
		else
		{
			this.maxColumns = maxColumns;
		}
		if (ratioThreshold < 1.0e-4 || ratioThreshold > 0.9999)
		{
			this.ratioThreshold = 0.8;
		}
		else
		{
			this.ratioThreshold = ratioThreshold;
		}
		if (decreaseThreshold < 1.0e-4 || decreaseThreshold > 0.9999)
		{
			this.decreaseThreshold = 0.9;
		}
		else
		{
			this.decreaseThreshold = decreaseThreshold;
		}
		this.updateSequences();
	}

	/**
	 * Set the order selection.
	 * @param adaptiveOrder whether the interpolation error is used in the stepsize control
	 * @param order order control parameter for the dense output
	 */
	public void setOrderSelection(final boolean adaptiveOrder, final int order)
	{
		this.adaptiveOrder = adaptiveOrder;
		if (order <= 0 || order >= 7)
		{
			this.order = 4;
		}
		else
		{
			this.order = order;
		}
	}

	/**
	 * Sets the setup parameters for the integrator.
	 * @param performTest analyze sequence of stages for numerical stability
	 * @param maxOrder maximal column for which the stability check is performed
	 * @param maxIterations maximal number of iterations for which checks are performed
	 * @param fraction step reduction factor in case of stability check failure
	 */
	public void setStabilityCheck(final boolean performTest, final int maxOrder, final int maxIterations, final double fraction)
	{
		this.stabilityCheck = performTest;
		this.stabilityOrder = maxOrder <= 0 ? 2 : maxOrder;
		this.checkIterations = maxIterations <= 0 ? 1 : maxIterations;
		if (fraction < 1.0e-4 || fraction > 0.9999)
		{
			this.stepFraction = 0.5;
		}
		else
		{
			this.stepFraction = fraction;
		}
	}

	/** Compute the error scale of each component from two states. */
	private void interpolate(final double[] previous, final double[] current, final double[] scaled)
	{
		if (this.lowerBounds == null)
		{
			for (int i = 0; i < scaled.length; ++i)
			{
				final double scale = FastMath.max(FastMath.abs(previous[i]), FastMath.abs(current[i]));
				scaled[i] = this.initialScale + this.initialOffset * scale;
			}
		}
		else
		{
			for (int i = 0; i < scaled.length; ++i)
			{
				final double scale = FastMath.max(FastMath.abs(previous[i]), FastMath.abs(current[i]));
				scaled[i] = this.lowerBounds[i] + this.upperBounds[i] * scale;
			}
		}
	}

}
