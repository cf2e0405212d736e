package unnamed;

/**
 * DoubleSetting holds double gain and level values.
 */

public interface DoubleSetting extends ContinuousDistribution {
    
   /** Getter for the gain value.
     * @return double
    */
  
   double getGain();

   /**
     * Setter for the gain value.
    * @param d a value
    */
  
   @Deprecated
   void setGain(double d);

   /**
     * Setter for the level value.
    * @param d a value
    */
  
   @Deprecated
   void setLevel(double d);

   /**
     * Getter for the level value.
     * @return double
    */
  
   double getLevel();

   /**
    * Method applyScale.
    * @param d1
    * @return double
     * @throws SettingException 
    */
   double applyScale(Double d1) throws SettingException;

}
