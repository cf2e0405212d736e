package unnamed;

public final class AmpersandJoiner extends FixedByteOp
{
   @Override
   public byte getValue()
   {
      return KIND_CODE;
   }

   @Override
   public int getKind2()
   {
      return 2;
   }

   private AmpersandJoiner()
   {
   }

   /**
    * {@inheritDoc}
    * 
    * @see FixedByteOp#format(String[])
    */
   @Override
   public String format(String[] args)
   {
      StringBuffer b;

      // Join the first two arguments.
      b = new StringBuffer();
      b.append(args[0]);
      b.append(SEPARATOR);
      b.append(args[1]);

      // Finish.
      return b.toString();
   }

   /** The string separator to use for formatting. */
   private static final String SEPARATOR = "&"; //$NON-NLS-1$

   public static final byte KIND_CODE = 8;

   public static final FixedByteOp INSTANCE = new AmpersandJoiner();

}
