package unnamed;

public abstract class AbstractUnivariateSolver extends BaseSolver implements RootSolver {
    private Evaluator evaluator;
    private int maxEvaluations;
    private Function function;
    private int evaluationCount;
    private double startValue;
    private double initialGuess;
    private double lowerBound;
    public double upperBound;
    public double functionValue;
    public boolean valid;

    @Deprecated
    public AbstractUnivariateSolver(int maxEval, double functionValueAccuracy) {
        super(maxEval, functionValueAccuracy);
        this.valid = false;
        this.setMaxEvaluations(Integer.MAX_VALUE);
    }

    public AbstractUnivariateSolver() {
    }

    public int getMaxEvaluations() {
        return this.maxEvaluations;
    }

    public int getEvaluationCount() {
        return this.evaluationCount;
    }

    public void setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
    }

    public Evaluator getEvaluator() {
        return this.evaluator;
    }

    public double getResult() {
        if (this.valid) {
            return this.upperBound;
        }
        throw new NoResultException();
    }

    public double solve(Function function, Evaluator evaluator, double min, double max) throws MaxIterationsException, EvaluationException {
        return this.solve(function, evaluator, min, max, min + 0.5 * (max - min));
    }

    public double solve(Function function, Evaluator evaluator, double min, double max, double startValue) throws MaxIterationsException, EvaluationException {
        this.startValue = min;
        this.initialGuess = max;
        this.lowerBound = startValue;
        this.evaluator = evaluator;
        this.function = function;
        this.functionValue = Double.NaN;
        this.evaluationCount = 0;
        this.prepareSolve();
        this.upperBound = this.doSolve();
        this.valid = true;
        return this.upperBound;
    }

    public double doSolve() throws MaxIterationsException, EvaluationException {
        throw new NotImplementedException(ErrorMessage.UNSUPPORTED_OPERATION, new Object[0]);
    }

    public double evaluateChecked(double x) throws EvaluationException {
        if (++this.evaluationCount > this.maxEvaluations) {
            this.valid = false;
            throw new EvaluationException(new MaxCountException(this.maxEvaluations), x);
        }
        return this.function.value(x);
    }

    @Deprecated
    public double computeValue(Function f, double x) throws EvaluationException {
        if (++this.evaluationCount > this.maxEvaluations) {
            throw new EvaluationException(new MaxCountException(this.maxEvaluations), x);
        }
        return f.value(x);
    }

    public double getStartValue() {
        return this.startValue;
    }

    public double getInitialGuess() {
        return this.initialGuess;
    }

    public double getUpperBoundValue() {
        return this.lowerBound;
    }

    public double getFunctionValue() throws EvaluationException {
        if (Double.isNaN(this.functionValue)) {
            double x = this.getResult();
            this.functionValue = this.function.value(x);
        }
        return this.functionValue;
    }

    public void setFunctionValue(double functionValue) {
        this.functionValue = functionValue;
    }

    @Deprecated
    public final void markInvalid() {
        this.valid = false;
    }

    @Deprecated
    public void checkValid() {
        if (!this.valid) {
            throw new NoResultException();
        }
    }

    @Deprecated
    public final void setResult(double result, double functionValue, int evaluationCount) {
        this.upperBound = result;
        this.functionValue = functionValue;
        this.iterationCount = evaluationCount;
        this.valid = true;
    }
}
