package unnamed;

/**
 * Sub-interface of {@link ParameterizedFunction} that has a single, double valued parameter.
 */
public interface NumericSeries extends ContinuousDistribution
{
   /**
    * Sets the parameter.
    * 
    * @param x
    *           the parameter value
    */
   @Deprecated
   // DO NOT USE
   void setLimit(double x);


   /**
    * Returns the parameter.
    * 
    * @return the numeric value
    */
   double getLimit();


   /**
    * Returns the value at the given point.
    * 
    * @param x
    *           the point to evaluate at
    * @return the value at {@code x}
    */
   double evaluate(Double x);

}
