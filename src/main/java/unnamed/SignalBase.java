/*
 * Abstract periodic signal with public, mutable amplitude, frequency, phase, offset and last
 * value. Subclasses compute getValue and step the phase. advance moves the phase by frequency
 * times steps and wraps it into [0, 2 pi).
 */
package unnamed;

/** Periodic signal: amplitude, frequency (phase step per time step), phase in [0, 2 pi), offset and last value. */
public abstract class SignalBase {
    /** One time step. */
    public static final float STEP = 1f;

    public float amplitude = 1f;
    public float frequency;
    public float phase;
    public float offset;
    public float value;

    public SignalBase() {
    }

    public SignalBase(float amplitude, float frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    /** Starts at the given phase, advanced by initialTime time steps. */
    public SignalBase(float amplitude, float frequency, float phase, float initialTime) {
        this(amplitude, frequency);
        this.phase = phase;
        // Runs after the fields are set, so the initial advance uses the given frequency.
        advance(initialTime);
    }

    /** Moves the phase on by the given number of time steps, wrapped into [0, 2 pi). */
    public void advance(float steps) {
        double p = (phase + frequency * steps) % (2 * Math.PI);
        // The % operator keeps the dividend's sign, so a negative remainder gets 2 pi added.
        // Example: -1 becomes about 5.283.
        phase = (float) (p < 0 ? p + 2 * Math.PI : p);
    }

    /** Computes the current value and advances one step. */
    public abstract float getValue();
}
