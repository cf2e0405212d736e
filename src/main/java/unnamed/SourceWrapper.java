package unnamed;

/**
 * Wraps a {@link Context2} source.
 */
public class SourceWrapper extends PairBase
{

   private final Context2 source;

   public SourceWrapper(Context2 source)
   {
      super(source.getPrimary(), source.getSecondary());

      this.source = source;
   }

   public Context2 getSource()
   {
      return source;
   }

}
