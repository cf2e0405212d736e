/*
 * Axis-aligned rectangle stored as an origin plus width and height, with JAXB mapping its four
 * fields to required XML attributes. Setters and combining methods such as unionWith, scale and
 * copyFrom change this instance and return it for chaining. Getters that return vectors, edges or
 * polygons build new objects. It also offers containment, overlap and ray intersection tests.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(value=XmlAccessType.FIELD)
public class Rectangle2
implements FloatRange {
    @XmlAttribute(required=true)
    public float originX;
    @XmlAttribute(required=true)
    public float originY;
    @XmlAttribute(required=true)
    public float width;
    @XmlAttribute(required=true)
    public float height;

    public Rectangle2(float x, float y, float width, float height) {
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle2() {
    }

    public final float getLow() {
        // Returns the area, width times height, which is negative when exactly one of the sizes is
        // negative.
        return this.width * this.height;
    }

    public Rectangle2 copy() {
        return new Rectangle2(this.originX, this.originY, this.width, this.height);
    }

    public Polygon2 toPolygon() {
        Polygon2 polygon = new Polygon2();
        // Vertices run from the origin to (originX + width, originY), then to the far corner, then
        // to (originX, originY + height), making one lap around the rectangle.
        polygon.addVertex(new Vector2f(this.originX, this.originY));
        polygon.addVertex(new Vector2f(this.originX + this.width, this.originY));
        polygon.addVertex(new Vector2f(this.originX + this.width, this.originY + this.height));
        polygon.addVertex(new Vector2f(this.originX, this.originY + this.height));
        return polygon;
    }

    public final Rectangle2 copyFrom(Rectangle2 other) {
        this.originX = other.originX;
        this.originY = other.originY;
        this.width = other.width;
        this.height = other.height;
        return this;
    }

    public final Vector2f getCenter() {
        return new Vector2f(this.originX + this.width * 0.5f, this.originY + this.height * 0.5f);
    }

    public boolean containsPoint(Vector2 point) {
        // The x coordinate comes from getMinX and the y coordinate from getLength of the point.
        float x = point.getMinX();
        float y = point.getLength();
        // Half-open test: the origin edges count as inside and the far edges do not. With origin 0
        // and width 10, x = 0 is inside and x = 10 is outside.
        if (!(x < this.originX) && !(x >= this.originX + this.width)) {
            return !(y < this.originY) && !(y >= this.originY + this.height);
        }
        return false;
    }

    public float getX() {
        return this.originX;
    }

    public float getY() {
        return this.originY;
    }

    public float getRight() {
        return this.originX + this.width;
    }

    public float getBottom() {
        return this.originY + this.height;
    }

    public final Vector2f getMaxCorner() {
        return new Vector2f(this.originX + this.width, this.originY + this.height);
    }

    public boolean overlaps(Rectangle2 other) {
        // Closed test: rectangles that only share an edge, such as x spans 0 to 10 and 10 to 20,
        // count as overlapping.
        return !(this.originX > other.originX + other.width || this.originX + this.width < other.originX) && !(this.originY > other.originY + other.height || this.originY + this.height < other.originY);
    }

    public final float aspectRatio() {
        // A zero height gives infinity, or NaN if the width is also zero.
        return this.width / this.height;
    }

    public final Rectangle2 unionWith(Rectangle2 other) {
        // The far edge is taken before originX changes, because the width is measured from the new
        // origin. For example, (0,0,2,2) joined with (1,1,4,4) gives (0,0,5,5).
        float max = MathUtil.max(this.originX + this.width, other.originX + other.width);
        this.originX = MathUtil.min(this.originX, other.originX);
        this.width = max - this.originX;
        max = MathUtil.max(this.originY + this.height, other.originY + other.height);
        this.originY = MathUtil.min(this.originY, other.originY);
        this.height = max - this.originY;
        return this;
    }

    public LineSegment getEdge(int edge) {
        // Edges 0 and 2 lie on y = originY and y = originY + height, and edges 1 and 3 on x =
        // originX + width and x = originX. For non-negative sizes each edge runs from the lower
        // coordinate to the higher one.
        switch (edge) {
            case 0: {
                return new LineSegment(new Vector2f(this.originX, this.originY), new Vector2f(this.originX + this.width, this.originY));
            }
            case 1: {
                return new LineSegment(new Vector2f(this.originX + this.width, this.originY), new Vector2f(this.originX + this.width, this.originY + this.height));
            }
            case 2: {
                return new LineSegment(new Vector2f(this.originX, this.originY + this.height), new Vector2f(this.originX + this.width, this.originY + this.height));
            }
            case 3: {
                return new LineSegment(new Vector2f(this.originX, this.originY), new Vector2f(this.originX, this.originY + this.height));
            }
        }
        // Any edge number other than 0 to 3 is rejected.
        throw new IllegalArgumentException(LocalizedText.text(""));
    }

    public Rectangle2 scale(float factor) {
        // Scales about the center: (0,0,4,2) scaled by 2 becomes (-2,-1,8,4), and the center stays
        // at (2,1).
        Vector2f center = this.getCenter();
        this.width *= factor;
        this.height *= factor;
        this.originX = center.x - this.width * 0.5f;
        this.originY = center.y - this.height * 0.5f;
        return this;
    }

    public final float getHigh() {
        // Returns the perimeter, twice the width plus twice the height.
        return 2.0f * this.width + 2.0f * this.height;
    }

    public final Rectangle2 setBounds(float x, float y, float width, float height) {
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public String toString() {
        return Captions.text("") + this.originX + LocalizedText.text("") + this.originY + Captions.text("") + this.width + LocalizedText.text("") + this.height + "";
    }

    public static final Rectangle2 fromPoint(Vector2 point, Vector2f offset) {
        // Passes point.reflect(offset) and point.subtract(offset) to the two-corner constructor as
        // min and max.
        return new Rectangle2(point.reflect(offset), point.subtract((Vector2)offset));
    }

    public final Vector2f getOrigin() {
        return new Vector2f(this.originX, this.originY);
    }

    public final Vector2f getSize() {
        return new Vector2f(this.width, this.height);
    }

    public final Rectangle2 setOrigin(Vector2f origin) {
        this.originX = origin.x;
        this.originY = origin.y;
        return this;
    }

    public final Rectangle2 setSize(Vector2f size) {
        this.width = size.x;
        this.height = size.y;
        return this;
    }

    public Rectangle2(Vector2 min, Vector2 max) {
        // Sizes are max minus min, so a max below min gives negative sizes, which containsPoint
        // then treats as empty.
        this.originX = min.getMinX();
        this.originY = min.getLength();
        this.width = max.getMinX() - this.originX;
        this.height = max.getLength() - this.originY;
    }

    // Slab test: returns the entry point when the ray meets the rectangle within the given distance range.
    public Vector2 intersectRay(Ray2 ray, float minDistance, float maxDistance) {
        // The inverse components turn coordinate gaps into distances along the ray.
        Vector2f inverse = ray.copyMatrix().invert();
        // With a negative component the far side is met first along that axis, so the near and far
        // corners swap.
        int flipX = inverse.x < 0.0f ? 1 : 0;
        int flipY = inverse.y < 0.0f ? 1 : 0;
        Vector2f origin = this.getOrigin();
        Vector2f maxCorner = this.getMaxCorner();
        // Example: a ray at x = -2 with an inverse x of 1, against a rectangle spanning x 0 to 4,
        // gives nearX 2 and farX 6.
        float nearX = ((flipX != 0 ? maxCorner : origin).x - ray.x) * inverse.x;
        float farX = ((flipX != 0 ? origin : maxCorner).x - ray.x) * inverse.x;
        float nearY = ((flipY != 0 ? maxCorner : origin).y - ray.y) * inverse.y;
        float farY = ((flipY != 0 ? origin : maxCorner).y - ray.y) * inverse.y;
        // Disjoint slab intervals mean the ray passes beside the rectangle.
        if (nearX > farY || nearY > farX) {
            return null;
        }
        // The entry point is the later of the two slab entries, and the exit is the earlier of the
        // two exits.
        if (nearY > nearX) {
            nearX = nearY;
        }
        if (farY < farX) {
            farX = farY;
        }
        // Rejects a hit unless nearX is below maxDistance and farX is above minDistance.
        if (!(nearX < maxDistance && farX > minDistance)) {
            return null;
        }
        // The entry distance is handed to ray.scale2 to form the result.
        return ray.scale2(nearX);
    }
}
