/*
 * Fixes the coordinates at construction; t can be changed later, and length starts at 0 until set.
 */
package unnamed;

/** A point of a sampled curve with its parameter t and the arc length that reaches it. */
public class CurveSample {
    public final float x, y;

    public float t;

    public float length;

    public CurveSample(float x, float y, float t) {
        this.x = x;
        this.y = y;
        this.t = t;
    }
}
