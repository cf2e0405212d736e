/*
 * Each constant carries the matching unit vector; PROXIMITY is another name for X, so code that
 * compares it with X finds them equal.
 */
package unnamed;

/** The three coordinate axes of 3D space. */
public enum Axis {
    X(Vector3f.UNIT_X), Y(Vector3f.UNIT_Y), Z(Vector3f.UNIT_Z);

    /** The axis of a cylinder lying along X, as tested by {@link ProximityTrigger}. */
    public static final Axis PROXIMITY = X;

    private final Extent direction;

    Axis(Extent direction) {
        this.direction = direction;
    }

    /** Unit vector along this axis. */
    public Extent getDirection() {
        return direction;
    }
}
