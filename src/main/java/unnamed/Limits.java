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

    /** @return x -> value(first, x) */
    public Expression fixFirst(final double first) {
        return new Expression() {
            @Override
            public double evaluate(double x) throws EvaluationException {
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
