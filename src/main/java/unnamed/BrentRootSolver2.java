/*
 * Finds a root of a function inside an interval whose end values have opposite signs, mixing
 * secant steps with halving steps. Every public entry point ends in solveBracketed; those taking a
 * starting point drop it, and those without a function argument use the inherited function field.
 * solveBracketed calls reset() first, records the result through storeRoot and returns the
 * inherited root field.
 */
package unnamed;

public class BrentRootSolver2 extends AbstractBracketingSolver
{  
  @Deprecated
  public BrentRootSolver2()
  {
    super(100, 1e-6);
  }
  
  @Deprecated
  public BrentRootSolver2(Function f)
  {
    super(f, 100, 1e-6);
  }

  @Deprecated
  public double solveDefault(double min, double max)
    throws SolverException, EvaluationException
  {
    return solveBracketed(function, min, max);
  }

  @Override
  public double solveWithStartingPoint(
      int maxEval, Function f, double min, double max, double i)
      throws MaxIterationsException, EvaluationException
  {
    // The evaluation limit is stored before the solve starts.
    setMaxEvaluations(maxEval);
    return solveWithGuess(f, min, max, i);
  }
  
  @Override
  public double solve(int maxEval, Function f, double min, double max)
    throws MaxIterationsException, EvaluationException
  {
    setMaxEvaluations(maxEval);
    return solveBracketed(f, min, max);
  }
  
  @Deprecated
  public double solveFrom(double min, double max, double startingPoint)
    throws SolverException, EvaluationException
  {
    return solveWithGuess(function, min, max, startingPoint);
  }
  
  // the starting point is ignored
  @Deprecated
  public double solveWithGuess(final Function f, final double min,
          final double max, final double startingPoint)
    throws MaxIterationsException, EvaluationException
  {
    return solveBracketed(f, min, max);
  }  
  
  @Deprecated
  public double solveBracketed(final Function f, final double min, final double max)
    throws MaxIterationsException, EvaluationException
  {
      reset();

      checkLowerBelowUpper(min, max);

      double x_a = min;
      double x_b = max;
      double y_a = f.value(x_a);
      double y_b = f.value(x_b);
      // A product of zero or more rejects ends of equal sign and also an end that is itself a
      // root, so f(min) = 0 throws instead of returning min.
      if (y_a * y_b >= 0.0)
      {
        throw ErrorFactory.createException(ErrorMessage.NOT_BRACKETING, min, max, y_a, y_b);
      }

      double c = x_a;
      double y_c = y_a;
      // c is the counterpoint, opposite in sign to x_b, and d = c - x_b is the signed bracket
      // width; min 0 and max 2 give d = -2.
      double d = c - x_b;

      for (int i = 0; i < maxIterations; ++i)
      {
        // After this swap x_a and c both hold the old x_b, so the previous point and the
        // counterpoint are the same.
        if (MathOps.abs(y_c) < MathOps.abs(y_b))
        {
          // swap so that x_b holds the best estimate
          x_a = x_b;
          x_b = c;
          c = x_a;
          y_a = y_b;
          y_b = y_c;
          y_c = y_a;
        }

        // convergence check
        double toleranceAccurate = MathOps.max(relativeAccuracy * MathOps.abs(x_b), accuracy);
        
        if(MathOps.abs(y_b) <= absoluteAccuracy)
        {
          storeRoot(x_b, i);
          return root;
        }  
        
        // The bracket is narrower than the tolerance; x_b = 1000 with relative accuracy 1e-6 and
        // accuracy 1e-9 gives a tolerance of 1e-3.
        if(MathOps.abs(d) < toleranceAccurate)
        {
          storeRoot(x_b, i);
          return root;
        }

        double deltaX;
        if (MathOps.abs(y_b) > MathOps.abs(y_a))
        {
            /*
             * Use bisection step
             */
            deltaX = 0.5 * d;
        }
        else
        {
            /*
             * Secant step, falling back to bisection when it overshoots
             */
            deltaX = (x_a - x_b) / (1.0 - y_a / y_b);
            // Tracing the secant step: x_a = 0, y_a = -1, x_b = 2, y_b = 1 gives deltaX = -2 / 2 =
            // -1, landing on 1. A ratio above 1 means the step would pass c, so the step is halved
            // instead.
            if (deltaX / d > 1.0d)
            {
                deltaX = 0.5 * d;
            }
        }

        x_a = x_b;
        y_a = y_b;
        x_b += deltaX;

        y_b = f.value(x_b);

        // If the new value has the same sign as f(c), the sign change lies between the old best
        // point and the new one, so the old best becomes c.
        if ((y_b > 0.0) == (y_c > 0.0))
        {
          c = x_a;
          y_c = y_a;
        }
        d = c - x_b;
      }

      throw new MaxIterationsException(maxIterations);
  }

}
