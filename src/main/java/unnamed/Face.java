/*
 * Triangle of a mesh that also collects the edge paths bordering it, added after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Face of a {@link TriangleMesh}, knowing its three edges. */
public class Face extends Triangle {
    /**
     * Capacity 3 is only the initial size; addEdge accepts any number of edges.
     */
    public List<Path> edges = new ArrayList<Path>(3);

    public Face(GraphNode a, GraphNode b, GraphNode c, Vector2f uvA, Vector2f uvB, Vector2f uvC) {
        super(a, b, c, uvA, uvB, uvC);
    }

    public void addEdge(Path e) {
        edges.add(e);
    }
}
