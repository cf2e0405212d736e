/*
 * Works several interpolation and transform helpers on small inputs whose answers are found by
 * hand. These are an arc-length spline over 2D points, a Haar transform and its inverse, trapezoid
 * integration, and bilinear, Newton and piecewise-linear interpolation. Each block also pins the
 * exceptions raised for malformed input.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MathInterpolationTest {
    @Test
    void arcLengthSplineFollowsPointsAndMeasuresLength() {
        ArcLengthSpline s = new ArcLengthSpline(new float[][] { { 0, 0 }, { 1, 1 }, { 2, 0 }, { 3, 1 } });
        // Parameter 1 lands on the second control point, and 7, beyond the four points, gives the
        // last point (3, 1).
        assertArrayEquals(new float[] { 1, 1 }, s.pointAt(1), 1e-6f);
        assertArrayEquals(new float[] { 3, 1 }, s.pointAt(7), 1e-5f);
        ArcLengthSpline line = new ArcLengthSpline(new float[][] { { 0, 0 }, { 1, 0 }, { 2, 0 } });
        assertArrayEquals(new float[] { 0.5f, 0 }, line.pointAt(0.5f), 1e-6f);
        // After reset with 0.25 and 0.001, pointAtLength on the straight line along x must land at
        // an x equal to the requested length, within 2e-3.
        line.reset(0.25f, 0.001f);
        assertArrayEquals(new float[] { 1.5f, 0 }, line.pointAtLength(1.5f), 2e-3f);
        assertArrayEquals(new float[] { 0.3f, 0 }, line.pointAtLength(0.3f), 2e-3f);
    }

    @Test
    void hadamardTransformAndInverse() throws Exception {
        HaarTransform t = new HaarTransform();
        double[] data = { 1, 2, 3, 4 };
        // The sign rows ++++, +-+-, ++-- and +--+ applied to 1, 2, 3, 4 give 10, -2, -4 and 0.
        assertArrayEquals(new double[] { 10, -2, -4, 0 }, t.transformDoubles(data), 1e-12);
        assertArrayEquals(new double[] { 1, 2, 3, 4 }, data, 0);
        assertArrayEquals(data, t.inverseHaarTransform(t.transformDoubles(data)), 1e-12);
        assertArrayEquals(new int[] { 10, -2, -4, 0 }, t.transformInts(new int[] { 1, 2, 3, 4 }));
        // Sampling x + 1 at 0, 1, 2 and 3 gives 1..4 again, and the inverse of those samples is
        // the forward result divided by 4.
        assertArrayEquals(new double[] { 10, -2, -4, 0 }, t.transformSignal(x -> x + 1, 0, 4, 4), 1e-12);
        assertArrayEquals(new double[] { 2.5, -0.5, -1, 0 }, t.inverseTransformSignal(x -> x + 1, 0, 4, 4), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> t.transformDoubles(new double[3]));
        assertThrows(IllegalArgumentException.class, () -> t.haarTransformInts(new int[6]));
    }

    @Test
    void trapezoidIntegratorConvergesOrStops() throws Exception {
        TrapezoidIntegrator integrator = new TrapezoidIntegrator();
        assertEquals(2, integrator.integrate(Math::sin, 0, Math.PI), 1e-5);
        assertEquals(1.0 / 3, integrator.integrate(x -> x * x, 0, 1), 1e-6);
        assertThrows(IllegalArgumentException.class, () -> integrator.integrate(Math::sin, 1, 0));
        // With maxLevel 4, refinement ends before convergence and throws MaxIterationsException; a
        // maxLevel of 65 is refused as an argument.
        integrator.maxLevel = 4;
        assertThrows(MaxIterationsException.class, () -> integrator.integrate(Math::sin, 0, Math.PI));
        integrator.maxLevel = 65;
        assertThrows(IllegalArgumentException.class, () -> integrator.integrate(Math::sin, 0, 1));
    }

    @Test
    void bilinearInterpolation() {
        // At the centre of the unit square, the corner values 1, 2, 3, 4 average to 2.5; likewise
        // (1, 2) is the centre of the box from (0,0) to (2,4), so 1, 3, 3, 5 give 3.
        assertEquals(2.5f, Interpolation.bilinearInterpolate(0.5, 0.5, 0, 0, 1, 1, 1, 2, 3, 4), 1e-6f);
        assertEquals(3f, Interpolation.bilinearInterpolate(new Vector2f(1, 2), new Vector2f(0, 0), new Vector2f(2, 4),
                1, 3, 3, 5), 1e-6f);
    }

    @Test
    void newtonInterpolationThroughPoints() throws Exception {
        // The points (0,1), (1,3) and (2,7) lie on x² + x + 1, which is 13 at 3 and 3 at node 1.
        Function f = new NewtonInterpolator().interpolate(new double[] { 0, 1, 2 }, new double[] { 1, 3, 7 });
        assertEquals(13, f.value(3), 1e-12);
        assertEquals(3, f.value(1), 1e-12);
        // The repeated node 1 would make a divided difference divide by zero.
        assertThrows(DuplicateNodeException.class,
                () -> NewtonInterpolator.dividedDifferences(new double[] { 0, 1, 1 }, new double[] { 1, 2, 3 }));
        assertThrows(IllegalArgumentException.class,
                () -> new NewtonInterpolator().interpolate(new double[] { 0, 1 }, new double[] { 1 }));
    }

    @Test
    void piecewiseLinearInterpolation() {
        SplineInterpolator s = new SplineInterpolator();
        // At 0.5, halfway from 0 to 2, the value is 1; at 2, halfway from 2 to 3, it is 2.5; the
        // last node 3 is inside the domain and 4 is not.
        PiecewiseFunction f = s.interpolate(new double[] { 0, 1, 3 }, new double[] { 0, 2, 3 });
        assertEquals(1, f.value(0.5), 1e-12);
        assertEquals(2.5, f.value(2), 1e-12);
        assertEquals(3, f.value(3), 1e-12);
        assertThrows(IllegalArgumentException.class, () -> f.value(4));
        assertThrows(IllegalArgumentException.class, () -> s.interpolate(new double[] { 0, 2, 1 }, new double[3]));
        assertThrows(LengthMismatchException.class, () -> s.interpolate(new double[] { 0, 1 }, new double[3]));
        assertThrows(BoundedValue.class, () -> s.interpolate(new double[] { 0 }, new double[] { 1 }));
    }
}
