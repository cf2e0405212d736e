/*
 * Each constant overrides value(x, y). fixFirst and fixSecond wrap the receiving instance in an
 * Expression that holds one argument fixed and passes the evaluated one as the other. POW is the
 * same object as DEFAULT, so both add.
 */
package unnamed;

/** A function of two variables that gives a function of one by fixing either argument. */
public abstract class Limits implements Interval {
    /** x + y. */
    public static final Limits DEFAULT = new Limits() {
        @Override
        public double value(double x, double y) {
            return x + y;
        }
    };

    /** x + y again: {@code AbstractRealVector.powScalar} leaves the vector as it is for 0, which only a sum allows. */
    public static final Limits POW = DEFAULT;

    /** x to the power y. */
    public static final Limits POW_ARRAY = new Limits() {
        @Override
        public double value(double x, double y) {
            return Math.pow(x, y);
        }
    };

    /** The x-th root of y (fixing the first argument fixes the degree). */
    public static final Limits ROOT = new Limits() {
        @Override
        public double value(double x, double y) {
            // ROOT.value(3, 8) is 8 to the power 1/3, which is 2.0, so fixFirst(3) gives the cube
            // root.
            return Math.pow(y, 1 / x);
        }
    };

    /** y / x: fixing the first argument divides by it, as {@code AbstractRealVector.unitize} divides by the norm. */
    public static final Limits DIVIDE = new Limits() {
        @Override
        public double value(double x, double y) {
            // DIVIDE.fixFirst(4) maps 10 to 2.5; a zero divisor gives an infinity or NaN rather
            // than an exception.
            return y / x;
        }
    };

    /** @return x -> value(first, x) */
    public Expression fixFirst(final double first) {
        return new Expression() {
            @Override
            public double evaluate(double x) throws EvaluationException {
                // Limits.this is the constant that fixFirst was called on, read each time evaluate
                // runs.
                return Limits.this.value(first, x);
            }
        };
    }

    /** @return x -> value(x, second) */
    public Expression fixSecond(final double second) {
        return new Expression() {
            @Override
            public double evaluate(double x) throws EvaluationException {
                return Limits.this.value(x, second);
            }
        };
    }
}
