/*
 * Immutable pair of an intersection kind and a point. The constructor checks nothing, so both
 * values are kept exactly as passed, null included.
 */
package unnamed;

/** Result of {@link LineSegment#intersect}: its kind and the intersection point, if any. */
public class IntersectionResult {
    private final IntersectionKind type;
    private final Vector2f point;

    public IntersectionResult(IntersectionKind type, Vector2f point) {
        this.type = type;
        this.point = point;
    }

    public IntersectionKind getType() {
        return type;
    }

    public Vector2f getPoint() {
        return point;
    }
}
