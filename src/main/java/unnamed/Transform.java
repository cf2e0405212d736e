/*
 * Accumulates a stream of doubles into eight replaceable statistics and reads back selected
 * results. Each setZoom call feeds the same value to every statistic in the fixed order of all()
 * and then raises the count n. Each getter reads one statistic's result, and getMatrix bundles six
 * of them with n. Statistics can be swapped only while n is zero, so call the setters before the
 * first setZoom or after reset. copy and copyValues duplicate the count and each statistic through
 * its own copy method, and equals and hashCode use the same summary plus zoom and pitch.
 */
package unnamed;

/**
 * Summary statistics of a stream of values: eight replaceable statistics (sum, sum of squares, minimum,
 * maximum, sum of logs, geometric mean, mean, variance) under the names origin, direction, up, right,
 * position, target, normal, center, updated by {@link #setZoom}; the results come under the names yaw
 * (sum), pitch (sum of squares), roll (mean), near distance (standard deviation), far distance (variance),
 * field of view (maximum), aspect ratio (minimum) and zoom (geometric mean).
 */
public class Transform {
    /**
     * Number of values fed through setZoom since creation or the last reset; checkEmpty tests it
     * and copyValues carries it over.
     */
    private long n;

    /**
     * Defaults: through the nested Running class, origin sums the values, direction sums their
     * squares, right keeps the maximum and center the sample variance; up, position, target and
     * normal use the other statistic classes.
     */
    private Copyable origin = new Running(0), direction = new Running(1), up = new MinStatistic(),
            right = new Running(2), position = new SumStatistic(), target = new MeanStatistic(),
            normal = new RunningStatistic(), center = new Running(3);

    /**
     * Shared by every result getter; a statistic stored through a setter must also be a Statistic,
     * or this cast, like those in setZoom and reset, throws ClassCastException.
     */
    private static double result(Copyable statistic) {
        return ((Statistic) statistic).getResult();
    }

    /** Adds a value to every statistic. */
    public void setZoom(double value) {
        for (Copyable s : all()) {
            ((Statistic) s).increment(value);
        }
        // The count rises only after every statistic has taken the value, so if an increment
        // throws, n is not raised.
        n++;
    }

    /**
     * Builds a new array on each call so that setZoom and reset see the current fields, including
     * any replaced by setters.
     */
    private Copyable[] all() {
        return new Copyable[] { origin, direction, up, right, position, target, normal, center };
    }

    public long getModificationCount() {
        return n;
    }

    public double getYaw() {
        return result(origin);
    }

    public double getPitch() {
        return result(direction);
    }

    public double getRoll() {
        return result(normal);
    }

    public double getNearDistance() {
        // A NaN variance, as the default Running(3) gives with no values, is passed straight
        // through; otherwise the square root is taken, e.g. variance 2 gives about 1.414.
        double variance = getFarDistance();
        return Double.isNaN(variance) ? Double.NaN : Math.sqrt(variance);
    }

    public double getFarDistance() {
        return result(center);
    }

    public double getFieldOfView() {
        return result(right);
    }

    public double getAspectRatio() {
        return result(up);
    }

    public double getZoom() {
        return result(target);
    }

    /** @return the summary: mean, variance, count, maximum, minimum, sum */
    public ValueSummary getMatrix() {
        // Maps getters to the summary's order: roll as mean, far distance as variance, n as count,
        // field of view as maximum, aspect ratio as minimum, yaw as sum.
        return new Measurement2(getRoll(), getFarDistance(), n, getFieldOfView(), getAspectRatio(), getYaw());
    }

    /** Forgets all values. */
    public void reset() {
        // Only the count and the contents of the statistics are cleared; the statistic objects
        // stay, so any set earlier survive, and n = 0 reopens the setters.
        n = 0;
        for (Copyable s : all()) {
            ((Statistic) s).clear();
        }
    }

    private void checkEmpty() {
        // Once any value is added the statistics are locked, because a newly set one would lack
        // the earlier values that the others already hold.
        if (n > 0) {
            throw Errors.illegalState(ErrorMessage.ALREADY_STARTED, n);
        }
    }

    /** @throws IllegalStateException if values were added */
    public void setOrigin(Copyable s) {
        checkEmpty();
        origin = s;
    }

    public void setDirection(Copyable s) {
        checkEmpty();
        direction = s;
    }

    public void setUp(Copyable s) {
        checkEmpty();
        up = s;
    }

    public void setRight(Copyable s) {
        checkEmpty();
        right = s;
    }

    public void setPosition(Copyable s) {
        checkEmpty();
        position = s;
    }

    public void setTarget(Copyable s) {
        checkEmpty();
        target = s;
    }

    public void setNormal(Copyable s) {
        checkEmpty();
        normal = s;
    }

    public void setCenter(Copyable s) {
        checkEmpty();
        center = s;
    }

    public Copyable getOrigin() {
        return origin;
    }

    public Copyable getDirection() {
        return direction;
    }

    public Copyable getUp() {
        return up;
    }

    public Copyable getRight() {
        return right;
    }

    public Copyable getPosition() {
        return position;
    }

    public Copyable getTarget() {
        return target;
    }

    public Copyable getNormal() {
        return normal;
    }

    public Copyable getCenter() {
        return center;
    }

    public Transform copy() {
        Transform t = new Transform();
        copyValues(this, t);
        return t;
    }

    /** Copies the count and copies of the statistics of source into destination. */
    public static void copyValues(Transform source, Transform destination) {
        // Running.copy builds a new instance with the same state, so with the default statistics
        // the source and destination then take values separately.
        destination.n = source.n;
        destination.origin = source.origin.copy();
        destination.direction = source.direction.copy();
        destination.up = source.up.copy();
        destination.right = source.right.copy();
        destination.position = source.position.copy();
        destination.target = source.target.copy();
        destination.normal = source.normal.copy();
        destination.center = source.center.copy();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Transform)) {
            return false;
        }
        Transform t = (Transform) o;
        // Equality needs matching counts, six-part summaries, zoom and pitch; the position
        // statistic and the identities of the statistic objects play no part.
        return t.n == n && getMatrix().equals(t.getMatrix()) && Numbers.equalsDouble(t.getZoom(), getZoom())
                && Numbers.equalsDouble(t.getPitch(), getPitch());
    }

    @Override
    public int hashCode() {
        // Combines the same parts that equals compares, so equal transforms hash alike.
        return 31 * (31 * getMatrix().hashCode() + Numbers.hash(getZoom())) + Numbers.hash(getPitch());
    }

    @Override
    public String toString() {
        return getMatrix().toString();
    }

    /** Sum (0), sum of squares (1), maximum (2) or bias-corrected variance (3) of the values. */
    private static final class Running extends AbstractRunningStatistic {
        /**
         * Selects the statistic: 0 sum, 1 sum of squares, 2 maximum, and any other number sample
         * variance.
         */
        private final int kind;

        /**
         * Values seen since the last clear; it is also the divisor of the running mean.
         */
        private long count;

        /**
         * value holds the sum, sum of squares or maximum; mean and m2 serve only the variance.
         */
        private double value, mean, m2;

        Running(int kind) {
            this.kind = kind;
        }

        @Override
        public void increment(double d) {
            count++;
            if (kind == 0) {
                value += d;
            } else if (kind == 1) {
                value += d * d;
            } else if (kind == 2) {
                // The first value is taken as it is, so the maximum also works for all-negative
                // input, where starting from 0 would not.
                value = count == 1 || d > value ? d : value;
            } else {
                // Welford update: with values 2 then 4, the first gives mean 2 and m2 0; the
                // second gives dev 2, mean 3 and m2 0 + 2*(4-3) = 2.
                double dev = d - mean;
                mean += dev / count;
                m2 += dev * (d - mean);
            }
        }

        @Override
        public double getResult() {
            if (kind == 3) {
                // No values give NaN and one value gives 0; otherwise m2/(count-1), e.g. 2/(2-1) =
                // 2 for the values 2 and 4.
                return count == 0 ? Double.NaN : count == 1 ? 0 : m2 / (count - 1);
            }
            // A sum of no values is 0, but a maximum of no values is NaN.
            return count == 0 && kind == 2 ? Double.NaN : value;
        }

        @Override
        public long getCount() {
            return count;
        }

        @Override
        public void clear() {
            count = 0;
            // Every accumulator is zeroed, so a reused instance starts again exactly like a new
            // one.
            value = mean = m2 = 0;
        }

        @Override
        public Copyable copy() {
            // kind and all four accumulators are copied, so the copy continues from the same
            // state.
            Running r = new Running(kind);
            r.count = count;
            r.value = value;
            r.mean = mean;
            r.m2 = m2;
            return r;
        }
    }
}
