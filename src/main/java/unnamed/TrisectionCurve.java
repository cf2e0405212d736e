/*
 * Produces two control points for a path, at about one third and two thirds of the way from start
 * to end. Each is shifted along its difference with direction, by startScale or endScale times the
 * path's time step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrisectionCurve extends CurveSampler {
    public Vector3f direction;
    public float startScale;
    public float endScale;

    @Override
    public List<Vector3f> computePoints(Path path) {
        List<Vector3f> points = new ArrayList<>(2);
        float step = path.getTimeStep();

        Vector3f p1 = path.start.lerpedVec(path.end, 0.3333f);
        p1.addInPlace(p1.difference(direction).withLength(startScale * step));
        Vector3f p2 = path.start.lerpedVec(path.end, 0.6666f);
        p2.addInPlace(p2.difference(direction).withLength(endScale * step));
        points.add(p1);
        points.add(p2);

        return points;
    }

    public TrisectionCurve(Vector3f direction, float startScale, float endScale) {
        this.direction = direction;
        this.startScale = startScale;
        this.endScale = endScale;
    }
}
