package unnamed;

/** A lifting-scheme wavelet filter working on int samples. */
public abstract class LiftingFilter {
    public abstract void analyze(int[] data, int index, int n, int stride, int[] scratch, int msize, int sdepth,
            int step, int[] work, int offs, int step2);

    public abstract void synthesize(int[] data, int index, int n, int stride, int[] scratch, int msize, int sdepth,
            int step, int[] work, int offs, int step2);
}
