package unnamed;

/**
 * Evaluates the product of its arguments.
 *
 */
public final class ProductEvaluator implements FormulaFunction
{
   /**
    * Multiplies the scalar values of all arguments.
    */
   private static MarkerInterface product(MarkerInterface[] args) throws ArgException
   {
      int i;

      // Compute the product of the scalar values.
      double product = 1;
      for (i = 0; i < args.length; i++)
      {
         MarkerInterface arg;
         double value;

         arg = args[i];
         value = scalarValue(arg);
         product *= value;
      }

      // Return the result.
      return new IntegerValue(product);
   }

   /**
    * Scalar extraction utility.
    */
   private static double scalarValue(MarkerInterface value) throws ArgException
   {
      // Scalar extraction.
      if (value instanceof Extent4Provider)
         value = ((Extent4Provider) value).getInner();
      if (value == null)
         throw new RuntimeException(MessageDecoder.decode(""));
      if (value instanceof ImageRegion)
      {
         ImageRegion m;

         // Only a single-cell array counts as a scalar.
         m = (ImageRegion) value;
         if (!m.isSingleRow() || !m.isSingleColumn())
            throw new ArgException(ColorValue.INVALID);

         // Scalar assumption.
         value = m.get(0, 0);
      }

      // Pass to toDouble() for forwarding.
      return toDouble(value, true);
   }

   /**
    * Detects if all elements in the array are matrices of the same size.
    */
   private static boolean isUniformMatrix(MatrixValue[] args, int rows, int cols)
   {
      int i;

      // Scan.
      for (i = 0; i < args.length; i++)
      {
         MatrixValue m;

         // Check each object.
         m = args[i];
         if (m.getRowCount() != rows)
            return false;
         if (m.getColumnCount() != cols)
            return false;
      }

      // If we got here, then all elements are matrices of the same size.
      return true;
   }

   /**
    * Sums the element-wise products of matrices of the same size.
    */
   private static MarkerInterface multiplyMatrices(MarkerInterface[] args) throws ArgException
   {
      MatrixValue[] matrices;
      MatrixValue initial;
      int rows;
      int cols;
      double sum;
      int r;
      int c;
      int i;
      int n;

      // Every argument must be a matrix.
      n = args.length;
      matrices = new MatrixValue[n];
      try
      {
         System.arraycopy(args, 0, matrices, 0, n);
      }
      catch (ArrayStoreException ase)
      {
         // Error state.
         return ColorValue.INVALID;
      }

      // Try to get uniform matrices.
      initial = matrices[0];
      rows = initial.getRowCount();
      cols = initial.getColumnCount();
      if (!isUniformMatrix(matrices, rows, cols))
      {
         // Validate.
         for (i = 1; i < matrices.length; i++)
         {
            MatrixValue m;

            m = matrices[i];
            checkNoErrors(m);
         }
         return ColorValue.INVALID;
      }

      // Compute the result.
      sum = 0;
      for (r = 0; r < rows; r++)
      {
         for (c = 0; c < cols; c++)
         {
            double product;

            product = 1;
            for (i = 0; i < matrices.length; i++)
            {
               double x;

               x = toDouble(matrices[i].get(r, c), false);
               product *= x;
            }
            sum += product;
         }
      }

      // Return the result.
      return new IntegerValue(sum);
   }

   /**
    * Returns the double value of the specified "scalar" object.
    */
   private static double toDouble(MarkerInterface value, boolean strict)
      throws ArgException
   {
      if (value instanceof SentinelValue || value == null)
      {
         if (strict)
            throw new ArgException(ColorValue.INVALID);
         return 0;
      }
      else if (value instanceof ColorValue)
      {
         throw new ArgException((ColorValue) value);
      }
      else if (value instanceof StringResult)
      {
         if (strict)
            throw new ArgException(ColorValue.INVALID);
         return 0;
      }
      else
      {
         if (value instanceof ValueProvider)
         {
            ValueProvider n = (ValueProvider) value;
            return n.value();
         }
         else
         {
            throw new RuntimeException(
               TextKeys.decode("") + value.getClass().getName() + MessageDecoder.decode(""));
         }
      }
   }

   /**
    * Throws an exception if the given value contains any errors.
    */
   private static void checkNoErrors(MatrixValue matrix) throws ArgException
   {
      int rows;
      int cols;
      int r;
      int c;

      // Row/colum extraction.
      rows = matrix.getRowCount();
      cols = matrix.getColumnCount();

      // Scanning.
      // Row major style.
      for (r = 0; r < rows; r++)
      {
         for (c = 0; c < cols; c++)
         { // Row major.
            MarkerInterface element;

            element = matrix.get(r, c);
            if (element instanceof ColorValue)
               throw new ArgException((ColorValue) element);
         }
      }
   }

   // Method checkNoErrors ends here. ---------------------------------------------------------------------------------

   // EVALUATE IMPLEMENTATION. ----------------------------------------------------------------------------------------

   /**
    * {@inheritDoc}
    * 
    * @see FormulaFunction#evaluate(MarkerInterface[], int, int)
    */
   @Override
   public MarkerInterface evaluate(MarkerInterface[] args, int line, int col)
   {
      int n;
      MarkerInterface op0;

      // Min checks.
      n = args.length;
      if (n < 1)
         return ColorValue.INVALID;
      op0 = args[0];

      // Dispatch on the type of the first argument.
      try
      {
         if (op0 instanceof ValueProvider)
         {
            return product(args);
         }
         else if (op0 instanceof Extent4Provider)
         {
            return product(args);
         }
         else if (op0 instanceof MatrixValue)
         {
            MatrixValue m;

            // Matrix type case.
            m = (MatrixValue) op0;
            if (m.isSingleRow() && m.isSingleColumn())
               return product(args);
            return multiplyMatrices(args);
         }
      }
      catch (ArgException ae)
      {
         // Propagate errors to caller.
         return ae.getResult();
      }

      // Fallthrough.
      throw new RuntimeException(
         TextKeys.decode("") + op0.getClass().getName()
            + MessageDecoder.decode(""));
   }

   // Method evaluate ends here. --------------------------------------------------------------------------------------

} // End class ProductEvaluator.
