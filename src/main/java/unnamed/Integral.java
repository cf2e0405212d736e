package unnamed;

/** A real function of several real variables, as minimized by an optimizer. */
public interface Integral {
    /** @return the value of the function at {@code point} */
    double chiSquared(double[] point) throws EvaluationException;
}
