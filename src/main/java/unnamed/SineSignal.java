/*
 * Produces sine samples: each call returns sin(phase) × amplitude + offset and then advances the
 * signal.
 */
package unnamed;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SineSignal extends SignalBase {

	public SineSignal(){

	}

	public SineSignal(float pAmplitude, float pFrequency) {
		super(pAmplitude, pFrequency);
	}

	public SineSignal(float amplitude, float frequency, float phase, float initialTime) {
		super(amplitude, frequency, phase, initialTime);
	}

	@Override
	public float getValue() {
		value = (float)(Math.sin(phase) * amplitude) + offset;
		// The step is taken after computing, so the returned sample belongs to the phase before
		// the step.
		advance(STEP);
		return value;
	}

}
