/*
 * Declares the view of one accepted integration step that handlers receive; because it extends
 * Externalizable, each implementation also needs writeExternal, readExternal and a public
 * no-argument constructor.
 */
package unnamed;

import java.io.Externalizable;

public interface StepInterpolator extends Externalizable
{

   // =======================================================
   // Instance Methods
   // =======================================================

   StepInterpolator copy()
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
