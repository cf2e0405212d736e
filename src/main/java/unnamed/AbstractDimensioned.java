package unnamed;

/**
 * Abstract base class for elements that carry a dimension level.
 */
public abstract class AbstractDimensioned extends LabeledElement
{

   private int level;


   public final void setLevel(int level)
   {
      this.level = level;
   }


   public AbstractDimensioned(int level, Anchor c0, Anchor c1, String label)
   {
      super(null, c0, null, c1, label);
      this.level = level;
      setActive(true);
   }


   // These do nothing.
   @Override
   public void update()
   {
   }


   @Override
   public void refresh()
   {
   }


   public final int getLevel()
   {
      return level;
   }

}
