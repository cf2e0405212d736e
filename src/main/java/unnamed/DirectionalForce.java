/*
 * Gives one new point for a path: its position moved by a vector along pos.difference(direction),
 * with length equal to the force magnitude times the path's time step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DirectionalForce extends ForceBase
{

   public Vector3f direction;


   public DirectionalForce(Vector3f direction, float force)
   {
      super(force);
      this.direction = direction;
   }


   public List<Vector3f> computePoints( Path s )
   {
      final Vector3f pos = s.getPosition();
      final Vector3f diff = pos.difference(direction);

      // wrt timeStep
      final Vector3f force = diff.withLength(magnitude * s.getTimeStep());
      List<Vector3f> result = new ArrayList<Vector3f>(1);
      // The list always holds exactly this one point.
      result.add(pos.addInPlace(force));
      return result;
   }


}
