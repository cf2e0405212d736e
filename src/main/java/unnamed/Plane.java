/*
 * Point and normal are public mutable vectors; getNormal returns the live normal, so changing it
 * changes the plane.
 */
package unnamed;

/** Plane through {@link #point} with unit {@link #normal}; the default is the XZ plane facing up Y. */
public class Plane {
    public Vector3f point = new Vector3f();
    public Vector3f normal = new Vector3f(0, 1, 0);

    public Vector3f getNormal() {
        return normal;
    }
}
