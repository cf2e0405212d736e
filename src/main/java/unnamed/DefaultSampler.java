package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits each edge at its midpoint. */
public class DefaultSampler extends CurveSampler {
    @Override
    public List<Vector32> computePoints(Path edge) {
        List<Vector32> points = new ArrayList<Vector32>(1);
        points.add(edge.midpoint());
        return points;
    }
}
