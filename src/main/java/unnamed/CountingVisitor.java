package unnamed;

/**
 * Adds up the spans of the visited segments and passes each segment on to a delegate
 * {@link SpanVisitor}.
 */
public final class CountingVisitor implements SpanVisitor
{
   private final SpanVisitor delegate;
   private int count;


   /**
    * Sets the internal counter.
    * 
    * @param count
    *           the span count
    */
   public void setCount(int count)
   {
      this.count = count;
   }


   public CountingVisitor(SpanVisitor delegate, int count)
   {
      this.delegate = delegate;
      this.count = count;
   }


   /**
    * Returns the internal counter.
    * 
    * @return the sum of the spans visited so far, plus the starting count
    */
   public int getCount()
   {
      return count;
   }


   public void visit(AbstractRecord segment)
   {
      count += segment.byteCount();
      delegate.visit(segment);
   }

}
