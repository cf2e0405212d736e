package unnamed;

public interface ResultSink {

	void setCount(int count);

	SimplexPoint evaluate(Integral function, OptimizationGoal goalType,
			double[] startPoint) throws EvaluationException, OptimizationException,
					IllegalArgumentException;

	int size();

	void setIndex(int val);

	OptimumRecord current();

	int limit();

	int offset();

	int capacity();

	void setCurrent(OptimumRecord current);
}
