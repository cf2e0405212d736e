/*
 * Maintains a set of triangles that grows by inserting points one at a time. insertPoint removes
 * every triangle whose circumcircle holds the new point, keeps the edges on the border of that
 * hole and joins each of them to the point. trianglesAround then lists the triangles sharing a
 * corner, in angular order. The LinkedHashSet keeps iteration in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Delaunay triangulation grown point by point (Bowyer-Watson) inside an enclosing triangle. */
public class TriangleSet implements Iterable<MeshTriangle> {
    private final Set<MeshTriangle> triangles = new LinkedHashSet<MeshTriangle>();

    public TriangleSet(MeshTriangle enclosing) {
        triangles.add(enclosing);
    }

    @Override
    public Iterator<MeshTriangle> iterator() {
        return triangles.iterator();
    }

    /** Adds a point that lies inside the enclosing triangle; a point already present is ignored. */
    public void insertPoint(Vector22 p) {
        List<MeshTriangle> bad = new ArrayList<MeshTriangle>();
        for (MeshTriangle t : triangles) {
            // contains tests for a corner here, so a point that is already a vertex ends the call
            // before anything changes.
            if (t.contains(p)) {
                return;
            }
            if (t.circumcircleContains(p)) {
                bad.add(t);
            }
        }
        // edges of the cavity: those of the removed triangles that only one of them has
        List<Vector22[]> edges = new ArrayList<Vector22[]>();
        for (MeshTriangle t : bad) {
            for (int i = 0; i < 3; i++) {
                Vector22 a = t.getVertex(i), b = t.getVertex((i + 1) % 3);
                boolean shared = false;
                for (MeshTriangle u : bad) {
                    // An edge is interior when another bad triangle has both of its ends; only
                    // border edges are kept, so each new triangle fills one slice of the hole.
                    shared |= u != t && u.contains(a) && u.contains(b);
                }
                if (!shared) {
                    edges.add(new Vector22[] {a, b});
                }
            }
        }
        // Removal waits until the edge scan is done, since that scan needs all the bad triangles.
        triangles.removeAll(bad);
        for (Vector22[] e : edges) {
            triangles.add(new MeshTriangle(e[0], e[1], p));
        }
    }

    /** The triangles that have the corner site, in angular order around it starting at start. */
    public List<MeshTriangle> trianglesAround(Vector22 site, MeshTriangle start) {
        List<MeshTriangle> around = new ArrayList<MeshTriangle>();
        for (MeshTriangle t : triangles) {
            if (t.contains(site)) {
                around.add(t);
            }
        }
        double a0 = angle(site, start);
        // Angles are measured from the direction of start's centroid and turn maps them into [0,
        // 2π): start itself sorts first at 0, and a triangle at angle -3 against start at 3 gets
        // -6 + 2π, about 0.28.
        around.sort((s, t) -> Double.compare(turn(angle(site, s) - a0), turn(angle(site, t) - a0)));
        return around;
    }

    private static double angle(Vector22 site, MeshTriangle t) {
        Vector22 c = t.centroid();
        return Math.atan2(c.component(1) - site.component(1), c.component(0) - site.component(0));
    }

    private static double turn(double a) {
        return a < 0 ? a + 2 * Math.PI : a;
    }
}
