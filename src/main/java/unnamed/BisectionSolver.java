/*
 * Finds a root of a one-variable function by repeatedly halving a bracket [min, max]. Each solving
 * method ends in bisect, which resets inherited state, checks the bracket and narrows it until it
 * is no wider than absoluteAccuracy. Deprecated overloads use the inherited function field.
 */
package unnamed;

public class BisectionSolver extends AbstractBracketingSolver {
    @Override
    public double solve(int maxEval, Function eval, double min,
            double max) throws MaxIterationsException, EvaluationException {
        setMaxEvaluations(maxEval);
        return bisect(eval, min, max);
    }

    @Override
    public double solveWithStartingPoint(int maxEval, Function eval,
            double min, double max, double startValue) throws MaxIterationsException,
            EvaluationException {
        // startValue is ignored; only the bracket steers the search.
        return solve(maxEval, eval, min, max);
    }

    public BisectionSolver() {
        // Passes 100 and 1e-6 to the base class.
        super(100, 1e-6);
    }

    @Deprecated
    public double solveInterval(double min, double max) throws MaxIterationsException, EvaluationException {
        return bisect(function, min, max);
    }

    @Deprecated
    public double solveWithDefaultIter(Function eval, double min, double max, double startValue) throws MaxIterationsException, EvaluationException {
        return bisect(eval, min, max);
    }

    @Deprecated
    public BisectionSolver(Function function) {
        super(function, 100, 1e-6);
    }

    @Deprecated
    public double bisect(Function eval, double min, double max) throws MaxIterationsException, EvaluationException {
        reset();
        checkLowerBelowUpper(min, max);
        for (int i = 0; i < maxIterations; i++) {
            double m = RootFinder.average(min, max);
            double fmin = eval.value(min);
            double fm = eval.value(m);

            // Same sign at min and midpoint moves min up, else max moves down. For f(x)=x-0.3 on
            // [0,1]: m=0.5 gives -0.3*0.2<0, so max=0.5; m=0.25 gives -0.3*-0.05>0, so min=0.25.
            if (fm * fmin > 0.0) {
                min = m;
            } else {
                max = m;
            }

            if (FastMath.abs(max - min) <= absoluteAccuracy) {
                m = RootFinder.average(min, max);
                storeRoot(m, i);
                return m;
            }
        }
        // Reached when the width never falls to absoluteAccuracy within maxIterations loops.
        throw new MaxIterationsException(maxIterations);
    }

    @Deprecated
    public double solveWithFunction(double min, double max, double startValue) throws MaxIterationsException, EvaluationException {
        return bisect(function, min, max);
    }
}
