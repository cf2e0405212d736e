package unnamed;

import java.io.Externalizable;

public interface Distribution2 extends Externalizable
{

   // =======================================================
   // Instance Methods
   // =======================================================

   Distribution2 copy()
      throws IntegratorException;


   void setParameter(double lim);


   double[] getCoefficients()
      throws IntegratorException;


   boolean isValid();


   double[] getGradient()
      throws IntegratorException;


   double getMean();


   double getVariance();


   double getEntropy();

}
