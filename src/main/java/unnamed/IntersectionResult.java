package unnamed;

/** Result of {@link LineSegment#intersect}: its kind and the intersection point, if any. */
public class IntersectionResult {
    private final IntersectionKind type;
    private final Vector23 point;

    public IntersectionResult(IntersectionKind type, Vector23 point) {
        this.type = type;
        this.point = point;
    }

    public IntersectionKind getType() {
        return type;
    }

    public Vector23 getPoint() {
        return point;
    }
}
