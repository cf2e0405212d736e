/*
 * Functions of x and an array y that return one value or a vector.
 */
package unnamed;

public interface Integrand {

   double[] evaluateVector(double x, double y[]) throws EvaluationException;

   double evaluate(double x, double y[]) throws EvaluationException;
}
