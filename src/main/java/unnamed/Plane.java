package unnamed;

/** Plane through {@link #point} with unit {@link #normal}; the default is the XZ plane facing up Y. */
public class Plane {
    public Vector32 point = new Vector32();
    public Vector32 normal = new Vector32(0, 1, 0);

    public Vector32 getNormal() {
        return normal;
    }
}
