/*
 * A Vector3f centre point with a public, mutable float radius.
 */
package unnamed;

/** Sphere: this point is the centre. */
public class Sphere extends Vector3f {
    public float radius;

    public Sphere(Extent center, float radius) {
        super(center);
        this.radius = radius;
    }
}
