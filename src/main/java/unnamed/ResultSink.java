/*
 * Contract for evaluating a function from a start point under a goal type, plus accessors for
 * count, index, size, capacity and the convergence test.
 */
package unnamed;

public interface ResultSink {

	void setCount(int count);

	SimplexPoint evaluate(Integral function, GoalType goalType,
			double[] startPoint) throws EvaluationException, OptimizationException,
					IllegalArgumentException;

	int size();

	void setIndex(int val);

	ConvergenceTest current();

	int limit();

	int offset();

	int capacity();

	void setCurrent(ConvergenceTest current);
}
