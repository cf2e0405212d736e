/*
 * Evaluates one cubic spline piece; valueAt uses Horner's rule, giving a at u = 0 and a + b + c +
 * d at u = 1.
 */
package unnamed;

/** One cubic piece a + b*u + c*u^2 + d*u^3 of a parametric spline, for u in [0, 1]. */
public class SplineSegment {
    private final float a, b, c, d;

    public SplineSegment(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** @return the value at local parameter u */
    public float valueAt(float u) {
        return ((d * u + c) * u + b) * u + a;
    }
}
