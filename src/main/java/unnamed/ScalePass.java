/*
 * Force that moves a path's position along its first face vector, adding the second face vector
 * when there is one. The direction is scaled to magnitude times the path's time step, and the
 * moved position is returned as a one-element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ScalePass extends ForceBase {
    @Override
    public List<Vector3f> computePoints(Path path) {
        Vector3f a = path.getPosition();
        // The copy keeps addInPlace and withLength from changing the face's own matrix.
        Vector3f c = path.faces.get(0).matrix.copy();
        if (path.faces.size() > 1)
            c.addInPlace(path.faces.get(1).matrix);
        c.withLength(magnitude * path.getTimeStep());
        List d;
        (d = new ArrayList<Vector3f>(3)).add(a.addInPlace(c));
        return d;
    }

    public ScalePass(float a) {
        super(a);
    }
}
