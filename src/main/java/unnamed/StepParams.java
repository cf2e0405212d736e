/*
 * Holds a bare two-dimensional array of step sizes that callers fill and read.
 */
package unnamed;

/** Quantization step sizes, by resolution level and subband index. */
public class StepParams {
    public float[][] steps;
}
