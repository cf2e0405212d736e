/*
 * Solves for polynomial roots with Laguerre's method in complex arithmetic. solveOnBracket runs
 * findOneRoot from the bracket's midpoint and keeps that root if isAcceptable passes; otherwise
 * findAllRoots finds every root by repeated deflation and the first acceptable one is stored
 * through storeRoot. solveWithThreePoints first picks the half of the bracket that isBracketing
 * accepts, and the overrides taking maxEval only set that limit before delegating. findOneRoot and
 * findAllRoots leave iterationCount and resultComputed in the base class for the caller to read.
 */
package unnamed;

public class PolynomialSolver extends AbstractBracketingSolver {
    /**
     * Set only by the Function constructor; the no-argument constructor leaves it null, so
     * solve(min, max, startValue), solveDefault and getPolynomial need the other constructor.
     */
    @Deprecated
    private final Polynomial polynomial;

    @Deprecated
    public PolynomialSolver(Function function) throws IllegalArgumentException {
        super(function, 100, 1.0E-6D);
        // Only a Polynomial is accepted, since the solver works on its coefficients; any other
        // Function is rejected at once.
        if (function instanceof Polynomial) {
            this.polynomial = (Polynomial)function;
        } else {
            throw Errors.illegalArgument(ErrorMessage.NOT_POLYNOMIAL);
        }
    }

    @Deprecated
    public PolynomialSolver() {
        super(100, 1.0E-6D);
        this.polynomial = null;
    }

    @Deprecated
    public double solveWithThreePoints(Function function, double min, double max, double startValue) throws SolverException, EvaluationException {
        // Exact zeros at min, max or the start value are returned before the bracket is checked,
        // so such a start value is returned even outside the bracket.
        if (function.value(min) == 0.0D) {
            return min;
        } else if (function.value(max) == 0.0D) {
            return max;
        } else if (function.value(startValue) == 0.0D) {
            return startValue;
        } else {
            super.validateBracket(min, max, function);
            super.checkOrdered(min, startValue, max);
            // Narrows the search to min..startValue when isBracketing accepts that pair, and
            // otherwise to startValue..max.
            if (super.isBracketing(min, startValue, function)) {
                return this.solveOnBracket(function, min, startValue);
            }
            return this.solveOnBracket(function, startValue, max);
        }
    }

    @Override
    public double solve(int maxEval, Function function, double min, double max) throws SolverException, EvaluationException {
        // setMaxEvaluations runs first so the new limit applies to this search.
        this.setMaxEvaluations(maxEval);
        return this.solveOnBracket(function, min, max);
    }

    @Deprecated
    public Complex[] findRoots(double[] coefficients, double startValue) throws SolverException, EvaluationException {
        // Each coefficient c becomes new Complex(c, 0.0D), keeping constant-first order, and
        // findAllRoots searches from the start value converted the same way.
        Complex[] complexCoefficients = new Complex[coefficients.length];
        Complex initialValue = new Complex(startValue, 0.0D);

        for(int i = 0; i < complexCoefficients.length; ++i) {
            complexCoefficients[i] = new Complex(coefficients[i], 0.0D);
        }

        return this.findAllRoots(complexCoefficients, initialValue);
    }

    public boolean isAcceptable(double min, double max, Complex value) {
        // The tolerance scales with value.b_5() through relativeAccuracy, and accuracy joins it
        // through FastMath.k.
        double limit = FastMath.k(super.relativeAccuracy * value.b_5(), super.accuracy);
        return isOrdered(min, value.m_3(), max) && (FastMath.M(value.I()) <= limit || value.b_5() <= super.absoluteAccuracy);
    }

    @Deprecated
    public double solve(double min, double max, double startValue) throws SolverException, EvaluationException {
        return this.solveWithThreePoints(this.polynomial, min, max, startValue);
    }

    @Deprecated
    public Polynomial getPolynomial() {
        // Builds a new Polynomial from copied coefficients, so callers cannot change the one being
        // solved.
        return new Polynomial(this.polynomial.getCoefficients());
    }

    @Deprecated
    public Complex[] findAllRoots(Complex[] polynomialCoefficients, Complex initialValue) throws MaxIterationsException, EvaluationException {
        // A coefficient array of length n stands for degree n - 1, so fewer than two coefficients
        // fail with DEGREE_TOO_LOW.
        int polynomialDegree = polynomialCoefficients.length - 1;
        int totalIterations = 0;
        if (polynomialDegree < 1) {
            throw Errors.illegalArgument(ErrorMessage.DEGREE_TOO_LOW, polynomialDegree);
        } else {
            // Working copy that is deflated in place, so the caller's array is never written.
            Complex[] preivousPolynomialCoefficients = new Complex[polynomialDegree + 1];

            int i;
            for(i = 0; i <= polynomialDegree; ++i) {
                preivousPolynomialCoefficients[i] = polynomialCoefficients[i];
            }

            Complex[] roots = new Complex[polynomialDegree];

            // find one root, then deflate the polynomial by it and continue with the quotient
            for(i = 0; i < polynomialDegree; ++i) {
                // Round i works on the first degree - i + 1 entries, the polynomial left after i
                // deflations, and starts each search from the same initial value.
                Complex[] currentPolynomialCoefficients = new Complex[polynomialDegree - i + 1];
                System.arraycopy(preivousPolynomialCoefficients, 0, currentPolynomialCoefficients, 0, currentPolynomialCoefficients.length);
                roots[i] = this.findOneRoot(currentPolynomialCoefficients, initialValue);
                Complex temporary = preivousPolynomialCoefficients[polynomialDegree - i];

                // Walks down from the top, moving each coefficient one place lower while carrying
                // a running value that began as the top coefficient; afterwards entries 0 to
                // degree - i - 1 hold the quotient, and the last carried value is not stored.
                for(int j = polynomialDegree - i - 1; j >= 0; --j) {
                    Complex temp = preivousPolynomialCoefficients[j];
                    preivousPolynomialCoefficients[j] = temporary;
                    temporary = temp.m(temporary.I(roots[i]));
                }

                // Each findOneRoot call overwrites iterationCount, so the counts are summed here
                // and the total written back after the loop.
                totalIterations += super.iterationCount;
            }

            super.resultComputed = true;
            super.iterationCount = totalIterations;
            return roots;
        }
    }

    @Deprecated
    public double solveOnBracket(Function function, double lowerBound, double upperBound) throws SolverException, EvaluationException {
        // Non-polynomials are rejected before any evaluation, and exact zeros at either end are
        // returned before the bracket is validated.
        if (!(function instanceof Polynomial)) {
            throw Errors.illegalArgument(ErrorMessage.NOT_POLYNOMIAL);
        } else if (function.value(lowerBound) == 0.0D) {
            return lowerBound;
        } else if (function.value(upperBound) == 0.0D) {
            return upperBound;
        } else {
            super.validateBracket(lowerBound, upperBound, function);
            double[] realCoefficients = ((Polynomial)function).getCoefficients();
            Complex[] complexCoefficients = new Complex[realCoefficients.length];

            for(int i = 0; i < realCoefficients.length; ++i) {
                complexCoefficients[i] = new Complex(realCoefficients[i], 0.0D);
            }

            // Midpoint start: the bracket [1, 3] begins the search at new Complex(2.0, 0.0).
            Complex initialGuess = new Complex(0.5D * (lowerBound + upperBound), 0.0D);
            Complex oneRoot = this.findOneRoot(complexCoefficients, initialGuess);
            if (this.isAcceptable(lowerBound, upperBound, oneRoot)) {
                super.storeRoot(oneRoot.m_3(), super.iterationCount);
                return super.root;
            } else {
                // The first root failed the test, so all roots are found from the same start and
                // the first acceptable one in found order wins; if none passes, SolverException is
                // thrown.
                Complex[] roots = this.findAllRoots(complexCoefficients, initialGuess);

                for(int i = 0; i < roots.length; ++i) {
                    if (this.isAcceptable(lowerBound, upperBound, roots[i])) {
                        super.storeRoot(roots[i].m_3(), super.iterationCount);
                        return super.root;
                    }
                }

                throw new SolverException();
            }
        }
    }

    @Override
    public double solveWithStartingPoint(int maxEval, Function function, double min, double max, double startValue) throws SolverException, EvaluationException {
        this.setMaxEvaluations(maxEval);
        return this.solveWithThreePoints(function, min, max, startValue);
    }

    @Deprecated
    public double solveDefault(double lowerBound, double upperBound) throws SolverException, EvaluationException {
        return this.solveOnBracket(this.polynomial, lowerBound, upperBound);
    }

    /**
     * Laguerre iteration from initialValue; stops when the step or the polynomial value is within accuracy.
     */
    @Deprecated
    public Complex findOneRoot(Complex[] polynomialCoefficients, Complex initialValue) throws MaxIterationsException, EvaluationException {
        int polynomialDegree = polynomialCoefficients.length - 1;
        // Fewer than two coefficients leave nothing to solve and are rejected.
        if (polynomialDegree < 1) {
            throw Errors.illegalArgument(ErrorMessage.DEGREE_TOO_LOW, polynomialDegree);
        } else {
            Complex complexDegree = new Complex(polynomialDegree, 0.0D);
            Complex complexDegreeMinusOne = new Complex(polynomialDegree - 1, 0.0D);
            Complex p = null;
            Complex q = null;
            Complex qPrime = null;
            Complex deltaSquare = null;
            Complex delta = null;
            Complex radicalNumerator = null;
            Complex radical = null;
            Complex denominator = null;
            // denominatorPlus is the current estimate: it starts at initialValue, is the value
            // returned and is replaced each round, while denominatorMinus holds the estimate
            // before it.
            Complex denominatorPlus = initialValue;
            // The previous estimate starts as the same infinite pair it is reset to after a zero
            // denominator, standing for no earlier estimate.
            Complex denominatorMinus = new Complex(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

            for(int j = 1; j <= super.maxIterations; ++j) {
                // p, q and qPrime restart every round because they depend on the current estimate.
                p = polynomialCoefficients[polynomialDegree];
                q = Complex.C;
                qPrime = Complex.C;

                // Horner evaluation of the polynomial and its first two derivatives
                for(int i = polynomialDegree - 1; i >= 0; --i) {
                    qPrime = q.m(denominatorPlus.I(qPrime));
                    q = p.m(denominatorPlus.I(q));
                    p = polynomialCoefficients[i].m(denominatorPlus.I(p));
                }

                qPrime = qPrime.I(new Complex(2.0D, 0.0D));
                double tolerance = FastMath.k(super.relativeAccuracy * denominatorPlus.b_5(), super.accuracy);
                // Two stops, checked in this order: the estimate moved less than tolerance since
                // the last round, or p.b_5() is within absoluteAccuracy; both record j as
                // iterationCount.
                if (denominatorPlus.D(denominatorMinus).b_5() <= tolerance) {
                    super.resultComputed = true;
                    super.iterationCount = j;
                    return denominatorPlus;
                }

                if (p.b_5() <= super.absoluteAccuracy) {
                    super.resultComputed = true;
                    super.iterationCount = j;
                    return denominatorPlus;
                }

                deltaSquare = q.b(p);
                delta = deltaSquare.I(deltaSquare);
                radicalNumerator = delta.D(qPrime.b(p));
                radical = complexDegreeMinusOne.I(complexDegree.I(radicalNumerator).D(delta));
                Complex sqrtRadical = radical.d();
                Complex sumCandidate = deltaSquare.m(sqrtRadical);
                Complex differenceCandidate = deltaSquare.D(sqrtRadical);
                denominator = sumCandidate.b_5() > differenceCandidate.b_5() ? sumCandidate : differenceCandidate;
                // A zero denominator gives no step, so the estimate is nudged by accuracy in both
                // components and the previous one forgotten; otherwise the old estimate becomes
                // the previous before the step.
                if (denominator.equals(new Complex(0.0D, 0.0D))) {
                    denominatorPlus = denominatorPlus.m(new Complex(super.accuracy, super.accuracy));
                    denominatorMinus = new Complex(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
                } else {
                    denominatorMinus = denominatorPlus;
                    denominatorPlus = denominatorPlus.D(complexDegree.b(denominator));
                }
            }

            // Reached only if neither stop holds within maxIterations rounds.
            throw new MaxIterationsException(super.maxIterations);
        }
    }
}
