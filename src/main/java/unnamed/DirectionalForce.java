package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DirectionalForce extends ForceBase
{

   public Vector32 direction;


   public DirectionalForce(Vector32 direction, float force)
   {
      super(force);
      this.direction = direction;
   }


   public List<Vector32> computePoints( Path s )
   {
      final Vector32 pos = s.getPosition();
      final Vector32 diff = pos.difference(direction);

      // wrt timeStep
      final Vector32 force = diff.withLength(magnitude * s.getTimeStep());
      List<Vector32> result = new ArrayList<Vector32>(1);
      result.add(pos.addInPlace(force));
      return result;
   }


}
