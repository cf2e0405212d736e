/*
 * Builds the pair base from the primary and secondary values of a PairSource and keeps that source
 * for getSource.
 */
package unnamed;

/**
 * Wraps a {@link PairSource} source.
 */
public class SourceWrapper extends PairBase
{

   private final PairSource source;

   public SourceWrapper(PairSource source)
   {
      super(source.getPrimary(), source.getSecondary());

      this.source = source;
   }

   public PairSource getSource()
   {
      return source;
   }

}
