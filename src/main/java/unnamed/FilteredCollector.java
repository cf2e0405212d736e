package unnamed;

/**
 * {@link Model} that collects only the vertices accepted by a filter.
 */
public class FilteredCollector extends Model
{
   public final BoundingBox filter;

   public FilteredCollector(GeometryBuilder s, BoundingBox filter)
   {
      super(s);
      this.filter = filter;
   }


   @Override
   public Model collect()
   {
      reset();
      for (TransformedImage tri : geometry.getVertices())
         if (filter.intersects(tri))
            items.add(tri);
      return this;
   }


}
