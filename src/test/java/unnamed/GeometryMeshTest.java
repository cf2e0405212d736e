/*
 * Tests the triangle mesh: face and edge bookkeeping, midpoint subdivision, edge-split strategies,
 * Laplacian smoothing, and the ring and Delaunay builders. Most cases start from the unit square,
 * made of two triangles that share the diagonal from (0,0,0) to (1,1,0). The mesh keeps its edges
 * in a map keyed by Segment.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GeometryMeshTest {
    private static Vector3f v(float x, float y, float z) {
        return new Vector3f(x, y, z);
    }

    private static TriangleMesh square() {
        TriangleMesh m = new TriangleMesh();
        m.addFace(v(0, 0, 0), v(1, 0, 0), v(1, 1, 0));
        m.addFace(v(0, 0, 0), v(1, 1, 0), v(0, 1, 0));
        return m;
    }

    @Test
    void wingedEdgeMeshSubdividesAndTransforms() {
        TriangleMesh m = square();
        // A face with a repeated corner adds nothing: the counts stay at the square's 4 vertices,
        // 2 faces and 5 edges (four sides plus the diagonal).
        m.addFace(v(0, 0, 0), v(0, 0, 0), v(1, 0, 0));
        assertEquals(4, m.vertexCount());
        assertEquals(2, m.faceCount());
        assertEquals(5, m.edges.size());
        // The origin touches (1,0,0), (1,1,0) and (0,1,0).
        assertEquals(3, m.findVertex(v(0, 0, 0)).getNeighbours().size());
        // Splitting every edge at its midpoint adds 5 vertices, for 9, and turns each face into
        // four, for 8. Each old edge gives 2 halves and each face adds 3 inner edges: 10 + 6 = 16.
        m.processAllDefault(0);
        assertEquals(9, m.vertexCount());
        assertEquals(8, m.faceCount());
        assertEquals(16, m.edges.size());
        Vector3f n = m.faces.get(0).matrix;
        for (Triangle f : m.faces) {
            assertTrue(f.matrix.nearlyEquals(n, 1e-5f), "faces keep their orientation");
        }
        // getRotatedZ returns a new mesh: the original still reaches x = 1, while the copy, turned
        // a quarter turn, reaches x = -1.
        TriangleMesh r = m.getRotatedZ((float) Math.PI / 2);
        assertEquals(1, m.getSelection().getMax().x, 1e-5);
        assertEquals(-1, r.getSelection().getMin().x, 1e-5);
        // Translating and then scaling about the origin moves the far corner (1,1,0) to (2,3,3)·2
        // = (4,6,6).
        m.translate(v(1, 2, 3)).scaleInPlace(2);
        assertTrue(m.getSelection().getMax().nearlyEquals(v(4, 6, 6), 1e-4f));
        // The bounds then run from (2,4,6) to (4,6,6). Centering moves their midpoint (3,5,6) to
        // the origin, so the old far corner lands on (1,1,0).
        m.center(null);
        assertTrue(m.getBounds().nearlyEquals(v(0, 0, 0), 1e-4f));
        assertNotNull(m.findVertex(v(1, 1, 0)));
    }

    @Test
    void edgeSplitStrategies() {
        TriangleMesh m = square();
        // Trisecting the right side, which only the first face uses, adds two vertices at its
        // thirds and turns that face into three, giving 6 vertices and 4 faces.
        m.processEdgeBetween(v(1, 0, 0), v(1, 1, 0), new TrisectionCurve(v(0.5f, 0.5f, 0), 0, 0));
        assertEquals(6, m.vertexCount());
        assertEquals(4, m.faceCount());
        assertNotNull(m.findVertex(v(1, 0.3333f, 0)));
        Path e = m.edges.get(new Segment(v(0, 0, 0), v(1, 1, 0)));
        // The expected first point is the diagonal's midpoint pushed along (1,-1,0) by 0.5·√2,
        // half the diagonal's length.
        List<Vector3f> out = new DirectionalForce(v(0, 1, 0), 0.5f).computePoints(e);
        assertTrue(out.get(0).nearlyEquals(v(0.5f, 0.5f, 0).add(v(0.5f, -0.5f, 0).withLength(0.5f * (float) Math.sqrt(2))), 1e-5f));
        Vector3f normal = e.faces.get(0).matrix.copy();
        // ScalePass is expected to leave the face normal unchanged.
        new ScalePass(0.5f).computePoints(e);
        assertTrue(e.faces.get(0).matrix.nearlyEquals(normal, 1e-6f));
        // longest first, also for lengths less than one apart
        Path shorter = new Path(new GraphNode(v(0, 0, 0), 0), new GraphNode(v(0.5f, 0, 0), 1), null, 0);
        Path longer = new Path(new GraphNode(v(0, 0, 0), 0), new GraphNode(v(0.7f, 0, 0), 1), null, 1);
        // A positive result sorts the 0.7 edge before the 0.5 edge.
        assertTrue(new DefaultSampler().getEdgeOrdering().compare(shorter, longer) > 0);
    }

    @Test
    void laplacianSmoothingMovesVerticesToNeighbourMean() {
        TriangleMesh m = new TriangleMesh();
        Vector3f o = v(0, 0, 0), x = v(1, 0, 0), y = v(0, 1, 0), z = v(0, 0, 1);
        m.addFace(o, y, x);
        m.addFace(o, x, z);
        m.addFace(o, z, y);
        m.addFace(x, y, z);
        // Each expected point is the mean of a vertex's three neighbours at their starting
        // positions. For o that mean is (1/3,1/3,1/3); for x, whose neighbours are o, y and z, it
        // is (0,1/3,1/3).
        new MeshSmoother().smoothMesh(m, 1);
        assertNotNull(m.findVertex(v(1 / 3f, 1 / 3f, 1 / 3f)));
        assertNotNull(m.findVertex(v(0, 1 / 3f, 1 / 3f)));
        // smooth rejects, with IllegalArgumentException, the list built from a 4 by 4 Mesh with an
        // empty name.
        assertThrows(IllegalArgumentException.class,
                () -> new MeshSmoother().smooth(new ComposedList(new Mesh("", 4, 4)).collect(), 1));
    }

    @Test
    void tubeWithTwoRadiiAndNoCaps() {
        // With both end flags off, the ring has 12 vertices and 12 faces; its outer size of 2 sets
        // the x bounds and keeps y at or below 2.
        GeometryBuilder g = new RingBuilder(v(0, 0, 0), v(1, 0, 0), 1, 2, 4).buildRing(null, 6, 0, false, false);
        assertEquals(12, g.faceCount());
        assertEquals(12, g.vertexCount());
        BoundingBox b = g.getSelection();
        assertEquals(-2, b.getMin().x, 1e-5);
        assertEquals(2, b.getMax().x, 1e-5);
        assertTrue(b.getMax().y > 1.5f && b.getMax().y <= 2.0001f);
    }

    @Test
    void delaunayTrianglesAndContours() {
        MeshBuilder d = new MeshBuilder(10);
        d.addPoints(Arrays.asList(new Vector2f(-1, -1), new Vector2f(1, -1), new Vector2f(1, 1), new Vector2f(-1, 1), new Vector2f(0, 0)));
        List<Triangle2> tris = d.toTriangles();
        // Five points give 11 triangles, and their absolute getLow values sum to 200.
        assertEquals(11, tris.size());
        float area = 0;
        for (Triangle2 t : tris) {
            area += Math.abs(t.getLow());
        }
        assertEquals(200, area, 1e-2);
        List<Polygon2> contours = d.buildContours();
        assertEquals(5, contours.size());
        // Of the 5 contours, the one containing the centre point has 4 vertices.
        Polygon2 centre = contours.stream().filter(p -> p.containsPoint(new Vector2f(0, 0))).findFirst().get();
        assertEquals(4, centre.vertexCount());
    }
}
