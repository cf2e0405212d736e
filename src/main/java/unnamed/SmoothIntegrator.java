package unnamed;

/**
 * Computes values and derivatives inside a step from four stage slopes, using cubic weights.
 */
public class SmoothIntegrator extends AbstractInterpolator
{

   public SmoothIntegrator()
   {
   }


   /**
    * Copy constructor.
    * 
    * @param toCopy
    *           the instance to copy
    */
   public SmoothIntegrator(SmoothIntegrator toCopy)
   {
      super(toCopy);
   }


   @Override
   public void integrate( final double t, final double h )
      throws IntegratorException
   {
      final double fourT = 4.0 * t;
      final double oneMt = 1.0 - t;
      final double oneM2t = 1.0 - 2.0 * t;
      final double hOver6 = h / 6.0;

      // weights for the values
      final double a0 = hOver6 * ((-fourT + 5.0) * t - 1.0);
      final double a1 = hOver6 * ((fourT - 2.0) * t - 2.0);
      final double a2 = hOver6 * ((-fourT - 1.0) * t - 1.0);

      // weights for the derivatives
      final double b0 = oneMt * oneM2t;
      final double b1 = 2.0 * t * oneMt;
      final double b2 = -t * oneM2t;

      final int dim = interpolatedValues.length;
      for ( int i = 0; i < dim; ++i )
      {
         final double main = v[0][i];
         final double dot = v[1][i] + v[2][i];
         final double end = v[3][i];

         // values of the solution
         interpolatedValues[i] = startValues[i] + (a0 * main) + (a1 * dot) + (a2 * end);

         // values of the derivative
         interpolatedDerivatives[i] = (b0 * main) + (b1 * dot) + (b2 * end);
      }
   }


   @Override
   public StepInterpolator duplicate()
   {
      return new SmoothIntegrator(this);
   }

   // =======================================================
   // Class Variables
   // =======================================================


   private static final long SERIAL_VERSION = -6576285612589783992L;

}
