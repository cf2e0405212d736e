/*
 * Subclasses decide the split points of an edge; the base class also hands out a new edge
 * comparator on each call.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

/** Strategy that computes the points at which a mesh edge is split. */
public abstract class CurveSampler {
    public abstract List<Vector3f> computePoints(Path edge);

    /** Order in which the edges are split: longest first. */
    public Comparator<Path> getEdgeOrdering() {
        return new EdgeLengthComparator();
    }
}
