/*
 * Samples an edge with exactly one point, the value of edge.midpoint(), returned in a list sized
 * for that single element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits each edge at its midpoint. */
public class DefaultSampler extends CurveSampler {
    @Override
    public List<Vector3f> computePoints(Path edge) {
        List<Vector3f> points = new ArrayList<Vector3f>(1);
        points.add(edge.midpoint());
        return points;
    }
}
