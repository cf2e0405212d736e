/*
 * Curve sampler that only adds the public, mutable magnitude passed to its constructor.
 */
package unnamed;

/** Edge splitting that moves the split points by a magnitude relative to the edge length. */
public abstract class ForceBase extends CurveSampler {
    public float magnitude;

    public ForceBase(float magnitude) {
        this.magnitude = magnitude;
    }
}
