package unnamed;

/** Interpolation curve between two values. */
public interface Easing {
    /** Value between a (t = 0) and b (t = 1) at t. */
    float apply(float a, float b, float t);
}
