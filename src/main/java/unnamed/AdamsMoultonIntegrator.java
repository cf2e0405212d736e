package unnamed;

import java.util.Iterator;

public class AdamsMoultonIntegrator extends AbstractIntegrator {
	
	/** Method name. */
	private static final String methodName = "Adams-Moulton";
	
	public AdamsMoultonIntegrator(int nSteps, double minStep, double maxStep,
			double scalAbsoluteTolerance, double scalRelativeTolerance) throws IllegalArgumentException {
		super(methodName, nSteps, nSteps + 1, minStep, maxStep,
				scalAbsoluteTolerance, scalRelativeTolerance);
	}
	
	public AdamsMoultonIntegrator(int nSteps, double minStep, double maxStep,
			double[] vecAbsoluteTolerance, double[] vecRelativeTolerance) throws IllegalArgumentException {
		super(methodName, nSteps, nSteps + 1, minStep, maxStep,
				vecAbsoluteTolerance, vecRelativeTolerance);
	}
	
	@Override
	public double integrate(DifferentialEquations differentialEquation,
			double startTime, double[] state, double limitedTime,
			double[] resultState) throws IntegratorException,
			IntegrationStepException {
		final int equations = state.length;
		checkArguments(differentialEquation, startTime, state, limitedTime, resultState);
		setEquations(differentialEquation);
		resetEvaluations();

		boolean forward = limitedTime > startTime;

		if (!(resultState == state)) {
			System.arraycopy(state, 0, resultState, 0, equations);
		}
		double[] equationsMain = new double[state.length];
		double[] stateTmp = new double[state.length];
		double[] savedDerivative = new double[state.length];
		DerivativeBuffer savedStateDerivativeBuffer = null;

		final MultistepInterpolator stepState = new MultistepInterpolator();
		stepState.reset(resultState, forward);

		// initialize the step handlers
		for (final Iterator it = stepHandlers.iterator(); it.hasNext();) {
			((StepHandler) it.next()).reset();
		}

		// start the integration and initialize the step
		setStateInitialized(false);
		start(startTime, resultState, limitedTime);
		stepState.restore(time, step, prevDerivs, prevBuffer);
		stepState.storeTime(time);

		double nextStep = step;
		stepState.rescale(nextStep);

		// main integration loop
		finished = false;

		
		while (true) {
			// repeat the step until the estimated error is acceptable
			double error = 10;
			while (error >= 1.0) {
				step = nextStep;
				final double stateTmpTime = time + step;
				// predict the state at the step end from the previous step
				stepState.setInterpolatedTime(stateTmpTime);
				System.arraycopy(stepState.getInterpolatedState(), 0, stateTmp, 0, state.length);

				// evaluate the derivative at the predicted state
				computeDerivatives(stateTmpTime, stateTmp, equationsMain);

				for (int j = 0; j < state.length; j++) {
					savedDerivative[j] = step * equationsMain[j];
				}
				savedStateDerivativeBuffer = predictDerivatives(prevBuffer);
				correctDerivatives(prevDerivs, savedDerivative, savedStateDerivativeBuffer);
				error = savedStateDerivativeBuffer.apply(new Corrector(this,
						resultState, savedDerivative, stateTmp));
				if (error >= 1.0) {
					// reject the step and shrink it according to the error
					final double factor = computeStepFactor(error);
					nextStep = filterStep(step * factor, forward, false);
					stepState.rescale(nextStep);
				}
			}

			// evaluate the derivative at the corrected state
			final double stepEnd = time + step;
			computeDerivatives(stepEnd, stateTmp, equationsMain);

			final double[] savedEquation = new double[state.length];
			for (int j = 0; j < state.length; j++) {
				savedEquation[j] = step * equationsMain[j];
			}
			correctDerivatives(savedDerivative, savedEquation,
					savedStateDerivativeBuffer);

			// accept the step
			System.arraycopy(stateTmp, 0, resultState, 0, equations);
			stepState.restore(stepEnd, step, savedEquation, savedStateDerivativeBuffer);
			stepState.storeTime(time);
			stepState.shift();
			stepState.storeTime(stepEnd);

			time = acceptStep(stepState, resultState, equationsMain,
					limitedTime);
			prevDerivs = savedEquation;
			prevBuffer = savedStateDerivativeBuffer;

			if (finished) {
				break;
			}

			stepState.storeTime(time);
			if (needsReset) {
				// some event handler has triggered changes that
				// invalidate the derivatives, we need to restart from scratch
				start(time, resultState, limitedTime);
				stepState.restore(time, step, prevDerivs, prevBuffer);
			}

			// compute the scaled step
			final double factor = computeStepFactor(error);
			final double tFactor = step * factor;
			final boolean nextOutsideEvent = forward
					? this.time + tFactor >= limitedTime
							: this.time + tFactor <= limitedTime;
			// compute the next step
			nextStep = filterStep(tFactor, forward, nextOutsideEvent);
			final boolean lastStep = forward
					? this.time + nextStep >= limitedTime
					: this.time + nextStep <= limitedTime;

			if (lastStep) {
				nextStep = limitedTime - time;
			}

			// stepsize control for next step
			stepState.rescale(nextStep);

		}

		final double stopTime = time;
		time = Double.NaN;
		step = Double.NaN;
		return stopTime;
	}

}
