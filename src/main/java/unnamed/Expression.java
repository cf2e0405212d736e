/*
 * Models real-valued expressions as objects: a subclass supplies evaluate, and value forwards to
 * it so an Expression can stand wherever a Function is expected. The combinator methods build new
 * Expression or Integral objects from this expression and an argument, always passing this as the
 * first constructor argument. The integrate overloads all funnel into integrate(Interval, double),
 * with Limits.DEFAULT and a delta of 0.0 filling in whatever the caller omits. The static
 * constants form a shared library of ready-made instances, several reachable under a second alias
 * name, plus four inline anonymous implementations.
 */
package unnamed;

public abstract class Expression implements Function {
	public abstract double evaluate(double value) throws EvaluationException;

	/**
	 * Lets callers holding only the Function type evaluate; any EvaluationException from evaluate
	 * propagates unchanged.
	 */
	public double value(double x) throws EvaluationException {
		return evaluate(x);
	}
	
	public Expression compose(final Function g) {
		return new ComposeFn(this, g);
	}

        public Expression subtract(final Function g) {
                    return new DifferenceFn(this, g);
    	}

	public Expression multiply(final Function g) {
		return new ProductFn(this, g);
	}

        public Expression scale(final double amount) {
		return new ScaledFn(this, amount);
	}

	public Expression divide(final Function g) {
		return new QuotientFn(this, g);
        }

        public Expression power(final double exponent) {
		return new PowerFn(this, exponent);
	}

	public Expression maximum(final Function f) {
		return new MaxFn(this, f);
	}

        public Expression minimum(final Function f) {
		return new MinFn(this, f);
	}

	/**
	 * IntegrateImpl takes delta before limits, the reverse of this method's parameter order, so
	 * keep the two aligned when editing either side.
	 */
	public Integral integrate(final Interval limits, final double delta) {
		return new IntegrateImpl(this, delta, limits);
	}

    /**
     * Uses both defaults, Limits.DEFAULT and a delta of 0.0, so it matches
     * integrate(Limits.DEFAULT, 0.0) exactly.
     */
    public Integral integrate() {
        return integrate(Limits.DEFAULT, 0.0);
    }

	public Integral integrate(final double delta) {
		return integrate(Limits.DEFAULT, delta);
	}

        public Integral integrateOver(final Interval limits) {
		return integrate(limits, 0.0);
	}

	/**
	 * Returns an Expression rather than an Integral, so the result can be combined further with
	 * the methods above.
	 */
	public Expression weightedIntegral(final Function w, final Interval limits) {
		return new WeightedIntegralFn(this, limits, w);
	}

    /* Functions */
	public static final Expression FN_A = new Log10Fn();
	/**
	 * These instances are created once when Expression is initialized and shared by every caller,
	 * so any state they kept would be shared too.
	 */
	public static final Expression FN_B = new ExpMinusOneFn();
	public static final Expression FN_C = new CosineFn();
	public static final Expression FN_D = new HyperbolicTangentFn();
	public static final Expression FN_E = new NegateFn();
	public static final Expression FN_F = new ExpFn();
	public static final Expression FN_G = new TangentFn();
	public static final Expression FN_H = new HyperbolicCosineFn();
	public static final Expression FN_I = new ArcTangentFn();
	public static final Expression FN_J = new UlpFn();
	public static final Expression FN_K = new ReciprocalFn();
	public static final Expression FN_L = new OneFn();
	public static final Expression FN_M = new SineFn();
	public static final Expression FN_Q = new CeilingFn();

        public static final Expression FN_a = new ArcCosineFn();
        public static final Expression FN_b = new SignumFn();
        public static final Expression FN_c = new SquareRootFn();
	public static final Expression FN_d = new AbsoluteValueFn();
	public static final Expression FN_e = new LogOnePlusFn();
	public static final Expression FN_f = new NaturalLogFn();
        public static final Expression FN_g = new MathFunction();
	public static final Expression FN_h = new IdentityFn();
	public static final Expression FN_i = new CubeRootFn();

        public static final Expression FN_j = new ZeroFn();
        public static final Expression FN_k = new FloorFn();
        public static final Expression FN_l = new ArcSineFn();
	public static final Expression FN_m = new RoundFn();

    /* The same functions under the names that the vector maps use */
	public static final Expression COS = FN_C, SQRT = FN_c, SIN = FN_M, TANH = FN_D, ASIN = FN_l, ACOS = FN_a;
	/**
	 * These alias lines must stay below the FN_ declarations: static fields initialize in textual
	 * order, so an alias placed earlier would read null. Each alias is the same object as its FN_
	 * field, so identity comparison between them holds, and CEIL and CEIL_INT are one instance.
	 */
	public static final Expression SIGNUM = FN_b, CEIL = FN_Q, CEIL_INT = FN_Q, ATAN = FN_I, COSH = FN_H, TAN = FN_G;
	public static final Expression EXP1M = FN_B, INVERT = FN_K, CBRT = FN_i, LOG10 = FN_A, LOG1P = FN_e, EXP = FN_F;

	/** Inverse hyperbolic cosine. */
	public static final Expression ACOSH = new Expression() {
		// For x = 1 the root is 0 and the result is ln 1 = 0; for x = 2 it is ln(2 + 1.732) ≈
		// 1.317. Below 1 the square root gets a negative argument and the result is NaN.
		public double evaluate(double x) {
			return Math.log(x + Math.sqrt(x * x - 1));
		}
	};

	/** Inverse hyperbolic tangent. */
	public static final Expression ATANH = new Expression() {
		public double evaluate(double x) {
			// For x = 0.5 the ratio is 1.5 / 0.5 = 3, giving 0.5 · ln 3 ≈ 0.549. At x = 1 the
			// ratio is Infinity and so is the result; beyond ±1 the ratio turns negative and the
			// logarithm yields NaN.
			return 0.5 * Math.log((1 + x) / (1 - x));
		}
	};

	/** Radians to degrees. */
	public static final Expression TO_DEGREES = new Expression() {
		public double evaluate(double x) {
			// Math.PI maps to 180.0.
			return Math.toDegrees(x);
		}
	};
	/**
	 * The same instance as TO_DEGREES, not a separate function.
	 */
	public static final Expression TO_DEGREES_ALL = TO_DEGREES;

	/** Degrees to radians. */
	public static final Expression TO_RADIANS = new Expression() {
		public double evaluate(double x) {
			// 180.0 maps to Math.PI.
			return Math.toRadians(x);
		}
	};
}
