/*
 * Inserts 2D points into a triangle set that starts as one large enclosing triangle. For each
 * inserted vertex, it can build a polygon from the centroids of the triangles around that vertex.
 * addPoint also records each point's getCenter() in the points list, which getPoints returns
 * directly rather than as a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class MeshBuilder
{
   public TriangleSet mesh;
   public MeshTriangle triangle;

   public List<Vector2f> points = new ArrayList<>();   

   public MeshBuilder(float size)
   {
      // The corners are (-size, -size), (size, -size) and (0, size). With the default 10000 this
      // spans x and y from -10000 to 10000.
      triangle = new MeshTriangle(new Vector22(-size, -size), new Vector22(size, -size),
            new Vector22(0.0, size));
      mesh = new TriangleSet(triangle);
   }

   public MeshBuilder()
   {
      this(defaultSize);
   }

   public void addPoint(Vector2f p)
   {
      points.add(p.getCenter());
      mesh.insertPoint(new Vector22(p.x, p.y));
   }

   public List<Triangle2> toTriangles()
   {
      List<Triangle2> result = new ArrayList<>();
      for (MeshTriangle t : mesh)
         result.add(new Triangle2(t.getVertex(0).toPoint(), t.getVertex(1).toPoint(), t
               .getVertex(2).toPoint()));
      return result;
   }

   public List<Vector2f> getPoints()
   {
      return points;
   }

   public void addPoints(List<Vector2f> points)
   {
      for (Vector2f tc : points)
         addPoint(tc);
   }

   public List<Polygon2> buildContours()
   {
      List<Polygon2> contours = new LinkedList<>();
      // the corners of the enclosing triangle are skipped
      HashSet<Vector22> visited = new HashSet<Vector22>(triangle);
      for (MeshTriangle t : mesh)
         for (Vector22 qa : t)
         {
            if (visited.contains(qa))
               continue;
            visited.add(qa);
            // The current triangle t is passed as a starting point, and the polygon's corners
            // follow the order of the returned list.
            List<MeshTriangle> trianglesAround = mesh.trianglesAround(qa, t);
            Polygon2 polygon = new Polygon2();
            for (MeshTriangle tri : trianglesAround)
            {
               Vector22 center = tri.centroid();
               polygon.addVertex(new Vector2f((float) center.component(0),
                     (float) center.component(1)));
            }
            contours.add(polygon);
         }
      return contours;
   }

   /**
    * Read only by the no-argument constructor, so a change affects builders created afterwards.
    */
   public static float defaultSize = 10000.0f;

}
