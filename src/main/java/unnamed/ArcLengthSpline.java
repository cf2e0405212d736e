package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which provides an arc-length parameterized spline. The control points
 * are taken from a normal parametric spline through the given points.
 * 
 */
public class ArcLengthSpline {
	private final SplineSegment[] xSpline, ySpline;

	private float maxStep, tolerance;

	private List<CurveSample> samples;

	public final int pointCount;

	public final float[] pointAt(final float t) {
		final float[] output = new float[2];
		evaluate(t, output);
		return output;
	}

	public final int getPointCount() {
		return pointCount;
	}

	public final void evaluate(float t, final float[] output) {
		// If t is beyond the legal range of t, just return the start or the end
		// of spline.
		if (t < 0) {
			t = 0;
		}

		if (t >= pointCount - 1) {
			t = pointCount - 1 - Math.ulp(pointCount - 1);
		}

		final int i = (int) t;
		final float x = t - i;

		output[0] = xSpline[i].valueAt(x);
		output[1] = ySpline[i].valueAt(x);
	}

	public ArcLengthSpline(final float[][] points) {
		pointCount = points.length;
		final float[] xp = new float[pointCount];
		final float[] yp = new float[pointCount];

		for (int i = 0; i < pointCount; ++i) {
			xp[i] = points[i][0];
			yp[i] = points[i][1];
		}
		xSpline = SplineCoefficients.compute(pointCount - 1, xp);
		ySpline = SplineCoefficients.compute(pointCount - 1, yp);
	}

	/**
	 * Returns the Cartesian coordinates for the specified arc length.
	 *
	 * @param l the arc length.
	 * @return point at the specified length.
	 */
	public float[] pointAtLength(final float l) {
		float[] out = null;
		
        CurveSample s = samples.get(samples.size() - 1);
        // Sample spline so we have nearest l and total length
        while (s.length < l && l != 0) {
              float nextM = Math.min(l - s.length, maxStep);
              CurveSample s2 = integrate(s.t, nextM, tolerance);
			if (s2.t >= pointCount) {
                break;
            }
			if (s2.length > maxStep * 0.95f) {
            	samples.add(s2);
			}
			s2.length += s.length;
			s = s2;
		}
		
		// Locate nearest sample
		int i = 0;
		int j = samples.size() - 1;
		while (true) {
			final int k = (i + j) / 2;
			s = samples.get(k);
			if (s.length < l) {
				if (i != k) {
					i = k;
				} else {
					break;
				}
			} else {
				if (j != k) {
					j = k;
				} else {
					break;
				}
			}
		}
	
		CurveSample s2 = s;
		for (int k = i; k <= j; ++k) {
			final CurveSample s3 = samples.get(k);
			if (s3.length <= l) {
				s = s3;
			} else {
				break;
			}
		}

		final float m2 = l - s.length;

		s2 = integrate(s.t, m2, tolerance);
		out = new float[] { s2.x, s2.y };
		return out;
	}

	/**
	 * Sets the step limits and restarts sampling at the start of the spline.
	 *
	 * @param maxStep the largest arc length covered by one sample step
	 * @param tolerance the parameter increment used while integrating
	 */
	public void reset(final float maxStep, final float tolerance) {
		this.maxStep = maxStep;
		this.tolerance = tolerance;

		final CurveSample s = new CurveSample(xSpline[0].valueAt(0), ySpline[0].valueAt(0), 0);
		samples = new ArrayList<CurveSample>();
		samples.add(s);
	}

	private static float distance(final float[] p0, final float[] p1) {
		final float dx = p1[0] - p0[0];
		final float dy = p1[1] - p0[1];
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Walks along the spline from t in fixed parameter steps until the given
	 * arc length is covered or the end of the spline is reached.
	 */
	private CurveSample integrate (final float t, final float s, final float tolerance) {
		float t0;
		float t1 = t;
		float[] p1 = {0, 0};
		float[] p2 = pointAt(t1);
		float m = 0;
		while (m < s && t1 < pointCount) {
			t0 = t1;
			t1 = t0 + tolerance;
			p1 = p2;
			p2 = pointAt(t1);
			m += distance(p1, p2);
		}

		final CurveSample s2 = new CurveSample(p2[0], p2[1], 0);
		s2.t = t1;
		s2.length = m;
		return s2;
	}

	// XOR-decodes text from the end, alternating between two keys.
	public static String decode(Object encoded) {
		int mask = 4 << 3 ^ 4;
		String text = (String) encoded;
		encoded = text;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 5 << 4 ^ 1;
		int index;
		int next = index = length - 1;
		int firstKey = 3;
		for (; next >= 0; next = index) {
			int position = index;
			char c = ((String) encoded).charAt(position);
			index--;
			chars[position] = (char) (c ^ firstKey);
			if (index < 0) {
				break;
			}
			int otherPosition = index;
			index--;
			chars[otherPosition] = (char) (((String) encoded).charAt(otherPosition) ^ secondKey);
		}
		return new String(chars);
	}
}
