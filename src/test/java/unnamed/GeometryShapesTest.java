/*
 * Tests each shape primitive on its own. The cases cover an axis-aligned box against rays,
 * spheres, boxes, triangles and points; ellipses and circles; a harmonic surface; cylinders;
 * seeded noise; a ray-plane intersector; vector ordering; rectangle clipping; and 2D triangles,
 * segments and rays. Vector expectations go through near, which compares within 1e-4 and prints
 * both vectors on failure.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GeometryShapesTest {
    private static Vector3f v(float x, float y, float z) {
        return new Vector3f(x, y, z);
    }

    private static void near(Vector3f want, Vector3f got) {
        assertTrue(want.nearlyEquals(got, 1e-4f), want + " != " + got);
    }

    @Test
    void boundingBoxIntersectionsAndGrowth() {
        BoundingBox box = BoundingBox.fromMinMax(v(0, 0, 0), v(2, 2, 2));
        // The +x ray from (-5,1,1) enters the 0..2 box at x = 0; pointed the other way, it never
        // reaches the box.
        near(v(0, 1, 1), box.intersectRay(new Ray(v(-5, 1, 1), v(1, 0, 0)), 0, 100));
        assertNull(box.intersectRay(new Ray(v(-5, 1, 1), v(-1, 0, 0)), 0, 100));
        // The sphere's centre is 2 from the face at x = 2, so a radius of 2.5 reaches the box and
        // 1.5 falls short.
        assertTrue(box.intersectsSphere(new Sphere(v(4, 1, 1), 2.5f)));
        assertFalse(box.intersectsSphere(new Sphere(v(4, 1, 1), 1.5f)));
        assertTrue(box.overlaps(BoundingBox.fromMinMax(v(1.5f, 1.5f, 1.5f), v(3, 3, 3))));
        // The second box starts at x = 2.5, past this box's 2.
        assertFalse(box.overlaps(BoundingBox.fromMinMax(v(2.5f, 0, 0), v(3, 3, 3))));
        // a large triangle through the box, and one beside it
        assertTrue(box.intersectsTriangle(new Triangle(new TransformedImage(v(-10, -10, 1), 0),
                new TransformedImage(v(10, -10, 1), 1), new TransformedImage(v(0, 10, 1), 2))));
        // The triangle at z = 5 lies above the box's top at 2.
        assertFalse(box.intersectsTriangle(new Triangle(new TransformedImage(v(-10, -10, 5), 0),
                new TransformedImage(v(10, -10, 5), 1), new TransformedImage(v(0, 10, 5), 2))));
        // Each point takes the normal of its nearest face: x = 1.9 is 0.1 from x = 2, and y = 0.05
        // is nearer y = 0 than any other face.
        near(v(1, 0, 0), box.contactNormal(v(1.9f, 1, 1)));
        near(v(0, -1, 0), box.contactNormal(v(1, 0.05f, 1)));
        // Six faces at two triangles each give 12.
        assertEquals(12, box.toPolyhedron().faceCount());
        // Growing the box to take in (4,1,1) raises its max x to 4. Passed as a vector, the box
        // then reads as its centre, (2,1,1).
        box.fitToShape(v(4, 1, 1));
        near(v(4, 2, 2), box.getMax());
        near(v(2, 1, 1), box);
        assertTrue(box.intersects(v(3.5f, 1, 1)));
    }

    @Test
    void ellipseMeasuresContainmentAndPolygon() {
        Circle e = new Circle(0, 0, 2, 1);
        // With radii 2 and 1, the area is π·2·1 = 2π, and getHigh is 2π·√((4+1)/2) = 2π·√2.5.
        assertEquals(2 * Math.PI, e.getLow(), 1e-5);
        assertEquals(Math.sqrt(2.5) * 2 * Math.PI, e.getHigh(), 1e-5);
        assertTrue(e.containsPoint(new Vector2f(1.9f, 0)));
        // Points are tested against the ellipse, not a circle: 1.9 on the long axis is inside,
        // while 1.1 on the short axis of 1 is outside.
        assertTrue(e.containsPoint(new Vector2f(0, 0.9f)));
        assertFalse(e.containsPoint(new Vector2f(0, 1.1f)));
        // The three-argument Circle is round: (0.5,0.5) lies about 0.71 from its centre.
        assertTrue(new Circle(0, 0, 1).containsPoint(new Vector2f(0.5f, 0.5f)));
        Polygon2 p = e.toPolygon(4);
        assertEquals(4, p.vertexCount());
        // Four points on the axes, at ±2 and ±1, form a rhombus with diagonals 4 and 2, so the
        // area is 4·2/2 = 4.
        assertEquals(4, p.getLow(), 1e-4);
    }

    @Test
    void sphericalHarmonicsSurfacePoint() {
        ColorMapper m = new ColorMapper(new float[] {1, 2, 0, 0, 0, 0, 0, 0});
        Vector3f p = m.toXyz(new Vector3f(), 0, (float) Math.PI / 6);
        near(v(1.625f, 3.25f * (float) Math.cos(Math.PI / 6), 0), p);
    }

    @Test
    void cylindersContainPointsAndBuildMeshes() {
        CylinderFilter z = new CylinderFilter(v(0, 0, 0), 1, 4);
        // The cylinder of radius 1 and length 4 runs along z from -2 to 2: z = 2.1 is past the
        // end, and (0.8,0.8) is about 1.13 from the axis.
        assertTrue(z.isSupported(v(0.5f, 0.5f, 1.9f)));
        assertFalse(z.isSupported(v(0, 0, 2.1f)));
        assertFalse(z.isSupported(v(0.8f, 0.8f, 0)));
        // ProximityTrigger with the same arguments accepts 1.9 along x, so its length runs along
        // x.
        assertTrue(new ProximityTrigger(v(0, 0, 0), 1, 4).isSupported(v(1.9f, 0.5f, 0.5f)));
        GeometryBuilder mesh = z.createDefaultBlur();
        // The mesh spans z from -2 to 2 and stays within radius 1 of the axis.
        assertEquals(48, mesh.faceCount());
        assertEquals(26, mesh.vertexCount());
        BoundingBox b = mesh.getSelection();
        assertEquals(2, b.getMax().z, 1e-5);
        assertEquals(-2, b.getMin().z, 1e-5);
        assertTrue(b.getMax().x > 0.9f && b.getMax().x <= 1.0001f && b.getMin().y < -0.9f);
    }

    @Test
    void fractalNoiseIsSeededAndFaded() {
        PerlinNoise n = new PerlinNoise();
        n.setSeed(42);
        float a = n.noise3(1.5f, 2.5f, 3.5f);
        assertTrue(a >= 0 && a < 1);
        // A second call and a reseed both give the same value back.
        assertEquals(a, n.noise3(1.5f, 2.5f, 3.5f));
        n.setSeed(42);
        assertEquals(a, n.noise3(1.5f, 2.5f, 3.5f));
        // noise2 matches noise3 at z = 0.
        assertEquals(n.noise3(1.5f, 2.5f, 0), n.noise2(1.5f, 2.5f));
        n.setOctaves(1);
        float at2 = n.noise1(2);
        // With one octave, at a whole number the result is the table entry times 0.5.
        assertEquals(n.noiseTable[2] * 0.5f, at2, 1e-6);
        // At 2.5 the weight is 0.5 for both a linear and a smoothed fade, so the value lies
        // halfway between entries 2 and 3, scaled by the same 0.5.
        assertEquals(0.5f * (n.noiseTable[2] + 0.5f * (n.noiseTable[3] - n.noiseTable[2])), n.noise1(2.5f), 1e-3);
    }

    @Test
    void rayHitsPlaneFromAboveOnly() {
        RayIntersector r = new RayIntersector();
        // The plane here is y = 0: the downward ray from height 5 hits (1,0,2) at distance 5, and
        // the upward ray misses.
        assertTrue(r.intersects(new Ray(v(1, 5, 2), v(0, -1, 0))));
        HitRecord h = r.getHit();
        near(v(1, 0, 2), h.position);
        assertEquals(5, h.distance, 1e-5);
        near(v(0, -1, 0), h.incident);
        assertFalse(r.intersects(new Ray(v(1, 5, 2), v(0, 1, 0))));
        // a triangle in the plane z = 1, seen from z = 0.5 and from z = 2
        assertTrue(r.sameSide(v(0, 0, 1), v(0, 1, 1), v(1, 0, 1), v(0, 0, 2)) != r.sameSide(v(0, 0, 1), v(0, 1, 1), v(1, 0, 1), v(0, 0, 0.5f)));
    }

    @Test
    void vectorsCompareByLengthAndMeasureAngles() {
        // Vectors are ordered by length, even when the lengths are less than one apart.
        assertTrue(new Vector2f(0.5f, 0).compareTo(new Vector2f(0.9f, 0)) < 0);
        assertTrue(v(0.5f, 0, 0).compareTo(v(0.9f, 0, 0)) < 0);
        // (2,0,0) and (1,1,0) are 45 degrees apart, which is π/4 regardless of their lengths.
        assertEquals(Math.PI / 4, v(2, 0, 0).angleBetween(v(1, 1, 0), false), 1e-6);
        assertTrue(Vector3f.MIN.getX() < -1);
        // two crossing segments meet halfway along each
        ColorStop x = new Segment(v(0, 0, 0), v(2, 0, 0)).intersect(new Segment(v(1, -1, 0), v(1, 1, 0)));
        assertTrue(x.isValid());
        assertArrayEquals(new float[] {0.5f, 0.5f}, x.getOffsets(), 1e-6f);
    }

    @Test
    void polygonClippedToRectangle() {
        RectClipper c = new RectClipper(new Rectangle2(0, 0, 10, 10));
        // The square from -5 to 5 keeps only its part from 0 to 5 on each axis: 4 corners and an
        // area of 25.
        Polygon2 p = c.clip(new Polygon2(new Vector2f(-5, -5), new Vector2f(5, -5), new Vector2f(5, 5), new Vector2f(-5, 5)));
        assertEquals(4, p.vertexCount());
        assertEquals(25, p.getLow(), 1e-4);
        assertTrue(p.containsPoint(new Vector2f(2, 2)));
        // A triangle lying wholly outside clips to no vertices.
        assertEquals(0, c.clip(new Polygon2(new Vector2f(20, 20), new Vector2f(30, 20), new Vector2f(30, 30))).vertexCount());
    }

    private static Vector2f p(float x, float y) {
        return new Vector2f(x, y);
    }

    @Test
    void planarPartsTheJobsRestOn() {
        // The right angle at the origin puts the circumcentre at the hypotenuse midpoint, (2,
        // 1.5). The hypotenuse of 5 gives a radius of 2.5, which this test reads from center.x.
        Circle c = new Triangle2(p(0, 0), p(4, 0), p(0, 3)).circumcircle();
        assertEquals(2, c.x, 1e-4);
        assertEquals(1.5, c.y, 1e-4);
        assertEquals(2.5, c.center.x, 1e-4);
        Triangle2 t = new Triangle2(p(0, 0), p(6, 0), p(3, 6));
        // The flipped triangle overlaps t, while the one in the 10..12 range lies clear of it.
        assertTrue(t.overlaps(new Triangle2(p(0, 4), p(6, 4), p(3, -2))));
        assertFalse(t.overlaps(new Triangle2(p(10, 10), p(12, 10), p(11, 12))));
        LineSegment a = new LineSegment(p(0, 0), p(2, 2));
        IntersectionResult r = a.intersect(new LineSegment(p(0, 2), p(2, 0)));
        assertEquals(IntersectionKind.INTERSECTING, r.getType());
        assertEquals(1, r.getPoint().x, 1e-5);
        // The lines y = x and y = 3 - x meet at (1.5,1.5), beyond the second segment, so the
        // result is OUTSIDE rather than INTERSECTING.
        assertEquals(IntersectionKind.OUTSIDE, a.intersect(new LineSegment(p(3, 0), p(5, -2))).getType());
        // The segment from (1,0) to (3,2) has slope 1, the same as a.
        assertEquals(IntersectionKind.PARALLEL, a.intersect(new LineSegment(p(1, 0), p(3, 2))).getType());
        // The ray from x = -5 moving in +x enters the rectangle at x = 0.
        Vector2 hit = new Rectangle2(0, 0, 10, 10).intersectRay(new Ray2(p(-5, 1), p(2, 0)), 0, 100);
        assertEquals(0, hit.getMinX(), 1e-5);
        assertEquals(1, hit.getLength(), 1e-5);
        assertNull(new Rectangle2(0, 0, 10, 10).intersectRay(new Ray2(p(-5, 1), p(-2, 0)), 0, 100));
    }
}
