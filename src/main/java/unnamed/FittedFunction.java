/*
 * Harmonic function with fixed amplitude, angular frequency and phase. value(x) computes a·cos(ωx
 * + φ): with a = 2, ω = π and φ = 0 it gives 2 at x = 0 and -2 at x = 1.
 */
package unnamed;

/** Harmonic function a cos(&omega; x + &phi;). */
public class FittedFunction implements Function {
    private final double amplitude;
    private final double pulsation;
    private final double phase;

    public FittedFunction(double amplitude, double pulsation, double phase) {
        this.amplitude = amplitude;
        this.pulsation = pulsation;
        this.phase = phase;
    }

    public double value(double x) {
        return amplitude * Math.cos(pulsation * x + phase);
    }

}
