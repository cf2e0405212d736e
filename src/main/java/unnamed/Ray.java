package unnamed;

/** 3D ray: this point is the origin, {@link #direction} the unit direction. */
public class Ray extends Vector32 {
    public Vector32 direction;

    public Ray(Extent origin, Extent direction) {
        super(origin);
        this.direction = direction.normalizedCopy();
    }

    /** A copy of the direction. */
    public Vector32 getDirection() {
        return direction.copy();
    }

    /** The point at distance t along the ray. */
    public Vector32 pointAt(float t) {
        return add(direction.scaled(t));
    }
}
