/*
 * Holds blur settings (sigma, opacity and a position vector) and hands them to a RingBuilder to
 * produce geometry. Subclasses supply the kernel, whose direction is read on every blur, and
 * decide which extents they support.
 */
package unnamed;

public abstract class ShadowFilter implements ButtonFocusPainter {

    public float opacity;
    public float sigma;
    public Vector3f context;
    public float sigmaSquared;

    public ShadowFilter(Extent extent, float sigma, float opacity) {
        // The extent is copied so that later setContext calls change this filter's own vector, not
        // the caller's.
        this.context = extent.copy();
        setSigma(sigma);
        setOpacity(opacity);
    }

    public abstract Axis createKernel();

    public GeometryBuilder applyBlurTo(GeometryBuilder arrayToUpdate, int monochromeIndicator, float currentOpacity) {
        // Sigma is passed for both spread arguments, and createKernel is called anew on each blur.
        RingBuilder shadow = new RingBuilder(context, createKernel().getDirection(), sigma, sigma, opacity);
        return shadow.buildRing(arrayToUpdate, monochromeIndicator, currentOpacity, true, true);
    }

    public void setSigma(float sigma) {
        // Going through this setter keeps sigmaSquared equal to sigma times sigma; writing the
        // public field directly would leave the two out of step.
        this.sigma = sigma;
        this.sigmaSquared = sigma * sigma;

    }

    public void setContext(Vector3f location) {
        // Copies the given location into the existing vector instead of keeping a reference to it.
        context.set(location);
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }


    public float getSigma() {
        return sigma;
    }

    public abstract boolean isSupported(Extent extent);


    public float getOpacity() {
        return opacity;
    }

    public GeometryBuilder applyBlur(int monochromeIndicator, float currentOpacity) {
        // Passes null in place of an existing builder.
        return applyBlurTo(null, monochromeIndicator, currentOpacity);
    }

    public GeometryBuilder createDefaultBlur() {
        return applyBlur(12, 0f);
    }

    public Vector3f getContext() {
        // Returns a copy, so changing the result leaves the filter's position unchanged.
        return context.copy();
    }

}
