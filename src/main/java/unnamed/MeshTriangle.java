/*
 * Stores three corners as a fixed, read-only list and answers two questions a triangulation asks
 * of them: where the centroid is, and whether a point falls inside the circumcircle. Equality is
 * by identity, so two triangles with equal corners are still different keys in sets and maps.
 */
package unnamed;

import java.util.AbstractList;

/** Triangle of a {@link TriangleSet}: its three corners. */
public class MeshTriangle extends AbstractList<Vector22> {
    /**
     * Kept in constructor order; that order sets the orientation sign that circumcircleContains
     * corrects for.
     */
    private final Vector22[] corners;

    public MeshTriangle(Vector22 a, Vector22 b, Vector22 c) {
        corners = new Vector22[] {a, b, c};
    }

    public Vector22 getVertex(int i) {
        return corners[i];
    }

    @Override
    public Vector22 get(int i) {
        return corners[i];
    }

    @Override
    public int size() {
        return 3;
    }

    /** Mean of the corners. */
    public Vector22 centroid() {
        // Example: corners (0,0), (3,0), (0,3) give (1,1).
        return new Vector22((corners[0].component(0) + corners[1].component(0) + corners[2].component(0)) / 3,
                (corners[0].component(1) + corners[1].component(1) + corners[2].component(1)) / 3);
    }

    /** True when p lies strictly inside the circle through the three corners. */
    public boolean circumcircleContains(Vector22 p) {
        // Each row holds one corner relative to p plus its squared distance to p; the three rows
        // form the in-circle determinant.
        double[][] r = new double[3][];
        for (int i = 0; i < 3; i++) {
            double dx = corners[i].component(0) - p.component(0), dy = corners[i].component(1) - p.component(1);
            r[i] = new double[] {dx, dy, dx * dx + dy * dy};
        }
        double det = r[0][0] * (r[1][1] * r[2][2] - r[2][1] * r[1][2])
                - r[0][1] * (r[1][0] * r[2][2] - r[2][0] * r[1][2])
                + r[0][2] * (r[1][0] * r[2][1] - r[2][0] * r[1][1]);
        // Twice the signed area of the triangle, positive when the corners run counterclockwise.
        double orient = (corners[1].component(0) - corners[0].component(0)) * (corners[2].component(1) - corners[0].component(1))
                - (corners[1].component(1) - corners[0].component(1)) * (corners[2].component(0) - corners[0].component(0));
        // The determinant's sign flips with the winding, so both windings give the same answer. A
        // point exactly on the circle (det 0) counts as outside, and collinear corners fall to the
        // det < 0 test.
        return orient > 0 ? det > 0 : det < 0;
    }

    // Identity, as each triangle of a triangulation is a distinct object.
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        // Matches the identity equals and replaces AbstractList's element-based hash.
        return System.identityHashCode(this);
    }
}
