package unnamed;

public interface ValueTransform extends TreePainter
{

   /**
    * Transforms <code>ray</code> using this <code>ValueTransform</code>.
    * 
    * @param ray
    *           the ray to transform
    * @return the transformed ray
    */
   public Ray transform( Ray ray );


   /**
    * Returns the scale of this transform.
    * 
    * @return the scale
    */
   public float getScale();


   public Extent scaled( float factor );

}
