package unnamed;

/**
 * The Percent operator.
 */
public final class PercentOperator extends FixedByteOp
{

   private PercentOperator()
   {
   }


   /**
    * The percent token as a string.
    */
   private static final String SUFFIX = "%";

   /**
    * The single instance of the {@link PercentOperator} class.
    */
   public static final FixedByteOp INSTANCE = new PercentOperator();

   /**
    * The byte value of the percent operator. Equal to 20.
    */
   public static final byte PRECEDENCE = 20;

   /**
    * The number of parameters for the percent operator; a single argument.
    */
   public static final int ARGUMENT_COUNT = 1;


   @Override
   public byte getValue()
   {
      return PRECEDENCE;
   }


   @Override
   public String format(String[] args)
   {
      StringBuffer sb = new StringBuffer();
      sb.append(args[0]);
      sb.append(SUFFIX);
      return sb.toString();
   }


   @Override
   public int getKind2()
   {
      return ARGUMENT_COUNT;
   }
}
