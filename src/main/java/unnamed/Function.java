package unnamed;

/** A real function of one real variable. */
public interface Function {
    /**
     * @param x the point to evaluate at
     * @return the value of the function at {@code x}
     * @throws EvaluationException if the function cannot be evaluated at {@code x}
     */
    double value(double x) throws EvaluationException;
}
