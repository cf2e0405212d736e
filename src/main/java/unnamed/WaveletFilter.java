/*
 * Declares what a concrete wavelet filter must supply: its low- and high-pass coefficient arrays,
 * the lengths and offsets of their supports for analysis and synthesis, and two methods that split
 * one line of integer samples into low and high parts. Both methods read len samples from src,
 * starting at off with stride inStep, and write the two outputs into lo and hi at their own
 * offsets and strides. isValid lets a caller check a line's length, start and boundary before
 * calling them.
 */
package unnamed;

/** A wavelet filter: its kernels and supports, and the lifting steps that split a line of samples in two. */
public abstract class WaveletFilter {
    public abstract float[] getLowCoeffs();

    public abstract float[] getHighCoeffs();

    public abstract int getStart();

    public abstract int getStride();

    public abstract int getLength();

    public abstract int getLowLength();

    public abstract int getLowOffset();

    public abstract int getHighLength();

    public abstract int getHighOffset();

    public abstract int getSynthesisLowLength();

    public abstract int getSynthesisLowOffset();

    public abstract int getSynthesisHighOffset();

    public abstract boolean isSymmetric();

    /** Whether a line of len samples starting at start, with boundary samples of border, can be filtered. */
    public abstract boolean isValid(int boundary, int len, int start);

    /** Splits len samples (src[off], step inStep) that start at an odd position into low (lo) and high (hi) parts. */
    public abstract void forward(int[] src, int off, int len, int inStep, int[] lo, int loOff, int loStep,
            int[] hi, int hiOff, int hiStep);

    /** The same split for a line that starts at an even position. */
    public abstract void inverse(int[] src, int off, int len, int inStep, int[] lo, int loOff, int loStep,
            int[] hi, int hiOff, int hiStep);
}
