/*
 * Keeps a row-major 4x4 matrix and multiplies each new transform on the right, so the transform
 * added last acts first on points: identity().translate(t).scale(2) maps p to 2p + t. applyTo uses
 * the top three rows with column 3 as the translation. Every builder returns this for chaining.
 */
package unnamed;

/** 4x4 affine transform matrix for 3D points; each builder method multiplies this matrix by a new transform. */
public class Matrix4 {
    private final double[][] m = new double[4][4];

    public Matrix4() {
        identity();
    }

    public Matrix4 identity() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                m[i][j] = i == j ? 1 : 0;
            }
        }
        return this;
    }

    /** this = this * t. */
    private Matrix4 multiply(double[][] t) {
        // Products go into a fresh array because m is still read while they are summed; writing
        // into m directly would corrupt later terms.
        double[][] r = new double[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    r[i][j] += m[i][k] * t[k][j];
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(r[i], 0, m[i], 0, 4);
        }
        return this;
    }

    /**
     * Embeds a 3x3 linear part with zero translation.
     */
    private Matrix4 linear(double a, double b, double c, double d, double e, double f, double g, double h, double k) {
        return multiply(new double[][] {{a, b, c, 0}, {d, e, f, 0}, {g, h, k, 0}, {0, 0, 0, 1}});
    }

    public Matrix4 scale(float s) {
        return linear(s, 0, 0, 0, s, 0, 0, 0, s);
    }

    public Matrix4 scaleBy(Vector3f s) {
        return linear(s.x, 0, 0, 0, s.y, 0, 0, 0, s.z);
    }

    public Matrix4 translate(Vector3f t) {
        return multiply(new double[][] {{1, 0, 0, t.x}, {0, 1, 0, t.y}, {0, 0, 1, t.z}, {0, 0, 0, 1}});
    }

    /**
     * Right-handed rotation by a radians about x; rotateY and rotateZ follow the same pattern.
     */
    public Matrix4 rotateX(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return linear(1, 0, 0, 0, c, -s, 0, s, c);
    }

    public Matrix4 rotateY(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return linear(c, 0, s, 0, 1, 0, -s, 0, c);
    }

    public Matrix4 rotateZ(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return linear(c, -s, 0, s, c, 0, 0, 0, 1);
    }

    /** Rotation by theta about the given unit axis (right-handed). */
    public Matrix4 rotateAroundAxis(Vector3f axis, float theta) {
        // Rodrigues' rotation formula with t = 1 - cos theta; the axis must have length 1 or the
        // result also scales.
        double x = axis.x, y = axis.y, z = axis.z, c = Math.cos(theta), s = Math.sin(theta), t = 1 - c;
        return linear(t * x * x + c, t * x * y - s * z, t * x * z + s * y,
                t * x * y + s * z, t * y * y + c, t * y * z - s * x,
                t * x * z - s * y, t * y * z + s * x, t * z * z + c);
    }

    /** Transforms the point in place. */
    public Vector3f applyTo(Vector3f p) {
        double x = p.x, y = p.y, z = p.z;
        // Sums run in double and are narrowed to float when written back into p.
        return p.set((float) (m[0][0] * x + m[0][1] * y + m[0][2] * z + m[0][3]),
                (float) (m[1][0] * x + m[1][1] * y + m[1][2] * z + m[1][3]),
                (float) (m[2][0] * x + m[2][1] * y + m[2][2] * z + m[2][3]));
    }
}
