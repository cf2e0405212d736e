/*
 * Turns two angles into a point on a distorted sphere: toXyz derives a radius from the
 * coefficients array and places it along the direction the angles give, writing into the caller's
 * vector.
 */
package unnamed;

public class ColorMapper implements SliderPainter {
    public float[] coefficients;

    public int identityInt(int name) {
        return name;
    }

    public float whitePointX() {
        return 3.1415927f;

    }

    /**
     * Needs at least eight coefficients; the radius is sin(c0·b)^c1 + cos(c2·b)^c3 + sin(c4·r)^c5
     * + cos(c6·r)^c7, and b=0 gives (0, radius, 0).
     */
    public Vector3f toXyz(Vector3f pXYZ, float r, float b) {
        float dt = (float) ((float) ((float) ((float) (0f
                + Math.pow(MathUtil.sin(coefficients[0] * b), coefficients[1]))
                + Math.pow(MathUtil.cos(coefficients[2] * b), coefficients[3]))
                + Math.pow(MathUtil.sin(coefficients[4] * r), coefficients[5]))
                + Math.pow(MathUtil.cos(coefficients[6] * r), coefficients[7]));
        pXYZ.x = dt * MathUtil.sin(b) * MathUtil.cos(r);
        pXYZ.y = dt * MathUtil.cos(b);
        pXYZ.z = dt * MathUtil.sin(b) * MathUtil.sin(r);
        return pXYZ;
    }

    public int identityIntAlt(int name) {
        return name;
    }

    public float whitePointY() {
        return 6.2831855f;
    }


    public ColorMapper(float[] coefficients) {
        this.coefficients = coefficients;
    }
}
