/*
 * Mesh edge that keeps its id and the faces sharing it; detach removes the links that faces and
 * vertices hold to it, and the other methods expose the measures inherited from Segment under this
 * class's names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Edge of a {@link TriangleMesh} between two vertices, with the (one or two) faces that share it. */
public class Path extends Segment {
    /**
     * Starts with room for two faces; addFace appends without checking for duplicates.
     */
    public final List<Face> faces = new ArrayList<Face>(2);
    public final int id;

    public Path(GraphNode a, GraphNode b, Face f, int id) {
        super(a, b);
        this.id = id;
        addFace(f);
    }

    public void addFace(Face f) {
        faces.add(f);
    }

    /** Removes this edge from its faces and end vertices. */
    public void detach() {
        for (Face f : faces) {
            // Only the faces' edge lists and the two vertices change; this edge's own faces list
            // keeps its entries.
            f.edges.remove(this);
        }
        ((GraphNode) start).removeEdge(this);
        ((GraphNode) end).removeEdge(this);
    }

    public GraphNode otherEnd(GraphNode v) {
        // Any vertex other than start, including one that is not on this edge, yields start.
        return (GraphNode) (v == start ? end : start);
    }

    public float getLengthSquared() {
        return distance();
    }

    /** Midpoint. */
    public Vector3f getPosition() {
        return midpoint();
    }

    /** Length. */
    public float getTimeStep() {
        return dotProduct();
    }
}
