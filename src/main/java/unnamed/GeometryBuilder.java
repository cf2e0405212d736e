/*
 * Declares a geometry builder. It has accessors for vertices, edges, an iterator, counts, bounds
 * and selections, and it has operations that add triangular or four-point faces, attach labels,
 * append another builder, and run whole-geometry passes such as normalize, reverse, triangulate,
 * subdivide, simplify and dedupe. Thirteen of its twenty-two methods return a GeometryBuilder, so
 * those calls can be chained. The shown collector code reads getVertices as TransformedImage
 * items.
 */
package unnamed;

import java.util.Collection;

public interface GeometryBuilder
{

   // GENERAL
   
   GeometryBuilder normalize();

   GeometryCursor getIterator();

   Collection<TransformedImage> getVertices();

   Collection<Triangle> getEdges();

   GeometryBuilder append( GeometryBuilder s1 );


   /**
    * 
    * @param label
    *           label
    * @return geometry builder
    */
   GeometryBuilder withLabel( String label );


   /**
    * 
    * @param label
    *           label to add
    * @param start
    *           start
    * @param count
    *           count
    * @return geometry builder
    */
   GeometryBuilder withLabelAt( String label, int start, int count );


   // VERTEX/POINT

   GeometryBuilder addFace( Vector3f p0, Vector3f p1, Vector3f p2 );

   /**
    * Takes the same three corner points as addFace, plus one Vector2f for each corner.
    */
   GeometryBuilder addFaceWithNormals( Vector3f p0,
                                       Vector3f p1,
                                       Vector3f p2,
                                       Vector2f n0,
                                       Vector2f n1,
                                       Vector2f n2 );


   GeometryBuilder addQuad( Vector3f p0,
                            Vector3f p1,
                            Vector3f p2,
                            Vector3f p3 );

   /**
    * Takes four corner points but only three Vector2f values.
    */
   GeometryBuilder addQuadWithNormals( Vector3f p0,
                                       Vector3f p1,
                                       Vector3f p2,
                                       Vector3f p3,
                                       Vector2f n0,
                                       Vector2f n1,
                                       Vector2f n2 );


   GeometryBuilder reverse();

   GeometryBuilder triangulate();

   GeometryBuilder subdivide();

   GeometryBuilder simplify();

   int vertexCount();

   int faceCount();

   GeometryBuilder dedupe();

   Vector3f getBounds();

   BoundingBox getSelection();

   BoundingBox getSelectionOf( Extent point );

   /**
    * Looks up a single vertex by an Extent, while getSelectionOf returns a BoundingBox for one.
    */
   TransformedImage getVertex( Extent p );

}
