/*
 * Graph vertex with a position, keeping its incident paths in a list. Neighbours are derived on
 * demand from each path's other end, and findNearest picks the neighbour whose direction best
 * matches a given vector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GraphNode extends TransformedImage {
	public List<Path> edges = new ArrayList<Path>(4);
	
	public GraphNode(Vector3f c, int id) {
		super(c, id);
	}
	
	public List<GraphNode> getNeighbours() {
		List<GraphNode> res = new ArrayList<GraphNode>(edges.size());
		for (Path e : edges) {
			res.add(e.otherEnd(this));
		}
		return res;
	}
	
	public void addEdge(Path e) {
		edges.add(e);
	}
	
	public void removeEdge(Path e) {
		edges.remove(e);
	}
	
	public GraphNode findNearest(Extent from, float threshold) {
		GraphNode res = null;
		// A neighbour qualifies only if its dot product with from exceeds 1 - threshold; for
		// example, threshold 0.1 needs a dot above 0.9, and if none qualifies the result is null.
		float closest = 1 - threshold;
		for (GraphNode n : getNeighbours()) {
			Extent dir = n.difference(this).normalize();
			float dot = dir.dotWith(from);
			if (dot > closest) {
				res = n;
				closest = dot;
			}
		}
		
		return res;
	}
	
	public String toString() {
		return index + TextResources.decode("") + x + "," + y + "," + z + "}";
	}
}
