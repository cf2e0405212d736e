/*
 * A 2D triangle with three Vector2f vertices; JAXB writes vertexA, vertexB and vertexC as required
 * elements and skips circumcenter. Despite its name, circumcenter holds the centroid set by
 * computeCentroid. reverseWinding, insetBy and setVertices change this triangle in place and
 * return or keep it, and insetBy recomputes the centroid before and after moving the vertices.
 * overlaps combines the angle-sum point test in containsPoint with LineSegment intersections.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

// 2D triangle, serialized through JAXB field access
@XmlAccessorType(XmlAccessType.FIELD)
public class Triangle2 implements FloatRange
{
    @XmlElement(required = true)
    public Vector2f vertexA;

    @XmlElement(required = true)
    public Vector2f vertexB;

    /**
     * Null until computeCentroid runs, and not copied by copy().
     */
    @XmlTransient
    public Vector2f circumcenter;

    @XmlElement(required = true)
    public Vector2f vertexC;

    public Triangle2()
    {
    }

    public Triangle2(Vector2 v1, Vector2 v2, Vector2 v3)
    {
        this.vertexA = v1.getCenter();
        this.vertexB = v2.getCenter();
        this.vertexC = v3.getCenter();
    }

    // Interpolate vertices using given weights
    public Vector2f interpolate(Extent extent)
    {
        // The extent's X, Y and Z are weights for A, B and C. (1,0,0) gives vertexA and
        // (1/3,1/3,1/3) gives the centroid; the weights are not normalised.
        Vector2f result = new Vector2f(
                this.vertexA.x * extent.getX() + this.vertexB.x * extent.getY() + this.vertexC.x * extent.getZ(),
                this.vertexA.y * extent.getX() + this.vertexB.y * extent.getY() + this.vertexC.y * extent.getZ()
        );
        return result;
    }

    // Closest point to the given point on any of the three edges
    public Vector2f closestPointOnEdges(Vector2 point)
    {
        // One LineSegment is reused for all three edges through setEndpoints, and each candidate
        // point is taken before the segment is reassigned.
        LineSegment segment = new LineSegment(this.vertexA, this.vertexB);
        Vector2f onAB = segment.closestPoint(point);
        Vector2f onBC = segment.setEndpoints(this.vertexB, this.vertexC).closestPoint(point);
        Vector2f onCA = segment.setEndpoints(this.vertexC, this.vertexA).closestPoint(point);
        float distAB = point.reflect(onAB).length();
        float distBC = point.reflect(onBC).length();
        float distCA = point.reflect(onCA).length();
        // The smallest point.reflect(...).length() wins; on a tie the earlier edge in AB, BC, CA
        // order is kept.
        float best = distAB;
        Vector2f closest = onAB;
        if (distBC < best)
        {
            best = distBC;
            closest = onBC;
        }
        if (distCA < best)
        {
            closest = onCA;
        }
        return closest;
    }

    // Sign test on the cross product of the edges starting at v1
    public static boolean isClockwiseOrder(Vector2f v1, Vector2f v2, Vector2f v3)
    {
        // Example: (0,0), (1,0), (0,1) gives 1·1 − 0·0 = 1, which is not below zero, so the result
        // is false. Collinear points give 0 and also return false.
        return (v2.x - v1.x) * (v3.y - v1.y) - (v3.x - v1.x) * (v2.y - v1.y) < 0.0D;
    }

    public void setVertices(Vector2f a, Vector2f b, Vector2f c)
    {
        this.vertexA = a;
        this.vertexB = b;
        this.vertexC = c;
    }

    // Copy with inset applied to all edges uniformly
    public Triangle2 insetUniform(float value)
    {
        return this.insetBy(value, value, value);
    }

    public Polygon2 toPointList()
    {
        // The vertices are added in A, B, C order.
        Polygon2 polygon = new Polygon2();
        Vector2f first = this.vertexA.getCenter();
        polygon.addVertex(first);
        Vector2f second = this.vertexB.getCenter();
        polygon.addVertex(second);
        Vector2f third = this.vertexC.getCenter();
        polygon.addVertex(third);
        return polygon;
    }

    // Compute circumscribed circle
    public Circle circumcircle()
    {
        // The centre is the cross product's x and y divided by its z, so a z of zero gives
        // infinite or NaN coordinates.
        Vector3f longDir = this.vertexA.mapTo(this.vertexB);
        Vector3f shortDir = this.vertexB.mapTo(this.vertexC);
        Vector3f cross = longDir.cross(shortDir);

        Vector2f center = new Vector2f(cross.x / cross.z, cross.y / cross.z);

        float sideA = vertexA.areaWith(vertexB);
        float sideB = vertexB.areaWith(vertexC);
        float sideC = vertexC.areaWith(vertexA);

        // Despite its name, semiPerim holds the full sum of the three areaWith values. The radius
        // is abc / sqrt((a+b+c)(−a+b+c)(a−b+c)(a+b−c)) over those values.
        float semiPerim = sideA + sideB + sideC;
        float diffA = -sideA + sideB + sideC;
        float diffB = sideA - sideB + sideC;
        float diffC = sideA + sideB - sideC;

        float radius = sideA * sideB * sideC / (float) Math.sqrt(semiPerim * diffA * diffB * diffC);
        Circle circle = new Circle(center, radius);
        return circle;
    }

    // Builds a triangle on two points, with the apex offset sideways from their midpoint
    public static Triangle2 fromChord(Vector2 fromPoint, Vector2 toPoint)
    {
        // The apex starts at the midpoint of the two points. It is moved in place along the
        // normalised multiply vector by getMinY × HEIGHT_FACTOR / 2.
        Vector2f apex = fromPoint.lerp(toPoint, 0.5F);
        Vector2f perpVector = fromPoint.multiply(toPoint);
        Vector2f arcOffset = perpVector.getNormalized();
        float arcHeight = perpVector.getMinY() * MathUtil.HEIGHT_FACTOR / 2.0F;
        apex.addInPlaceVector(arcOffset.setLength(arcHeight));
        Triangle2 result = new Triangle2(fromPoint, toPoint, apex);
        return result;
    }

    // Check clockwise winding order
    public boolean isClockwise()
    {
        return isClockwiseOrder(this.vertexA, this.vertexB, this.vertexC);
    }

    // Point-in-triangle test by summing the angles seen from the point
    public boolean containsPoint(Vector2 point)
    {
        // Inside the triangle the three angles between the normalised vectors to the vertices add
        // up to 2π (6.2831855). A point outside gives a smaller sum, and 0.01 radians of slack
        // absorbs float error.
        boolean insideTriangle = false;

        Vector2f rA = point.reflect(this.vertexA);
        Vector2f normA = rA.normalize();
        Vector2f rB = point.reflect(this.vertexB);
        Vector2f normB = rB.normalize();
        Vector2f rC = point.reflect(this.vertexC);
        Vector2f normC = rC.normalize();

        double angleSum = Math.acos(normA.signedDistance(normB))
                        + Math.acos(normB.signedDistance(normC))
                        + Math.acos(normC.signedDistance(normA));

        float signedDelta = (float) angleSum - 6.2831855F;
        float absSigned = MathUtil.abs(signedDelta);

        if (absSigned <= 0.01F)
        {
            insideTriangle = true;
        }

        return insideTriangle;
    }

    /**
     * Half the cross value of the two edges from vertexA. No abs is applied, so the sign follows
     * cross and the winding.
     */
    public float getLow()
    {
        Vector2f toB = this.vertexB.reflect(this.vertexA);
        Vector2f toC = this.vertexC.reflect(this.vertexA);

        float crossResult = toB.cross(toC);
        float area = crossResult * 0.5F;

        return area;
    }

    public Triangle2 copy()
    {
        // Only the vertices are carried over; the copy's circumcenter stays null.
        return new Triangle2(
                this.vertexA.getCenter(),
                this.vertexB.getCenter(),
                this.vertexC.getCenter()
        );
    }

    public float getHigh()
    {
        // The sum of the three edge areaWith values, the same values circumcircle uses.
        float side1 = this.vertexA.areaWith(this.vertexB);
        float side2 = this.vertexB.areaWith(this.vertexC);
        float side3 = this.vertexC.areaWith(this.vertexA);

        float result = side1 + side2 + side3;
        return result;
    }

    public Rectangle2 boundingBox()
    {
        // Rectangle2 receives the corner of maxima first and the corner of minima second.
        Vector2f max = Vector2f.maximum(Vector2f.maximum(this.vertexA, this.vertexB), this.vertexC);
        Vector2f min = Vector2f.min(Vector2f.min(this.vertexA, this.vertexB), this.vertexC);
        return new Rectangle2(max, min);
    }

    // Swap first and third vertices
    public Triangle2 reverseWinding()
    {
        // Swapping A and C while B stays put reverses the winding; this triangle itself is changed
        // and returned.
        Vector2f temp = this.vertexA;
        this.vertexA = this.vertexC;
        this.vertexC = temp;
        return this;
    }

    // Calculate and assign centroid as circumcenter
    public Vector2f computeCentroid()
    {
        // Adds the three vertices and scales by one third, then stores the result in circumcenter.
        Vector2f sum = this.vertexA.add(this.vertexB);
        Vector2f total = sum.addInPlaceVector(this.vertexC);
        this.circumcenter = total.scaleInPlace(0.33333334F);
        return this.circumcenter;
    }

    // Inset by individual amounts per edge, returns this
    public Triangle2 insetBy(float insetA, float insetB, float insetC)
    {
        // The centroid must exist first, because adjust takes it as the reference point when
        // shifting each edge by its inset.
        this.computeCentroid();
        LineSegment segAB = new LineSegment(this.vertexA.getCenter(), this.vertexB.getCenter());
        segAB = segAB.adjust(insetA, 100000.0F, this.circumcenter);
        LineSegment segBC = new LineSegment(this.vertexB.getCenter(), this.vertexC.getCenter());
        segBC = segBC.adjust(insetB, 100000.0F, this.circumcenter);
        LineSegment segCA = new LineSegment(this.vertexC.getCenter(), this.vertexA.getCenter());
        segCA = segCA.adjust(insetC, 100000.0F, this.circumcenter);

        // Each new vertex is where its two adjacent shifted edges cross: A is AB∩CA, B is AB∩BC
        // and C is BC∩CA. The centroid is then recomputed for the moved vertices.
        this.vertexA = segAB.intersect(segCA).getPoint();
        this.vertexB = segAB.intersect(segBC).getPoint();
        this.vertexC = segBC.intersect(segCA).getPoint();
        this.computeCentroid();

        return this;
    }

    // Check if triangles overlap
    public boolean overlaps(Triangle2 other)
    {
        // The vertex containment tests in both directions catch the case of one triangle lying
        // wholly inside the other, where no edges cross.
        if (this.containsPoint(other.vertexA) || this.containsPoint(other.vertexB) || this.containsPoint(other.vertexC))
        {
            return true;
        }

        if (other.containsPoint(this.vertexA) || other.containsPoint(this.vertexB) || other.containsPoint(this.vertexC))
        {
            return true;
        }

        LineSegment[] myEdges = new LineSegment[]{
                new LineSegment(this.vertexA, this.vertexB),
                new LineSegment(this.vertexB, this.vertexC),
                new LineSegment(this.vertexC, this.vertexA)
        };
        LineSegment[] theirEdges = new LineSegment[]{
                new LineSegment(other.vertexA, other.vertexB),
                new LineSegment(other.vertexB, other.vertexC),
                new LineSegment(other.vertexC, other.vertexA)
        };

        // Checks all nine edge pairs; an intersection of any kind other than OUTSIDE or PARALLEL
        // counts as an overlap.
        for (LineSegment myEdge : myEdges)
        {
            LineSegment[] edges = theirEdges;

            for (LineSegment theirEdge : edges)
            {
                IntersectionResult result = myEdge.intersect(theirEdge);
                IntersectionKind type = result.getType();
                if (type != IntersectionKind.OUTSIDE && type != IntersectionKind.PARALLEL)
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode((Object) "") + this.vertexA + "" + this.vertexB + "" + this.vertexC;
    }
}
