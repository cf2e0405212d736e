package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Face of a {@link TriangleMesh}, knowing its three edges. */
public class Face extends Triangle {
    public List<Path> edges = new ArrayList<Path>(3);

    public Face(GraphNode a, GraphNode b, GraphNode c, Vector23 uvA, Vector23 uvB, Vector23 uvC) {
        super(a, b, c, uvA, uvB, uvC);
    }

    public void addEdge(Path e) {
        edges.add(e);
    }
}
