/*
 * Read-only view of a 3D float vector. Components come through getters, and every operation takes
 * other vectors as this view and returns a Vector3f.
 */
package unnamed;

/** Read-only view of a 3D float vector (implemented by {@link Vector3f}). */
public interface Extent {
    float getX();

    float getY();

    float getZ();

    Vector3f copy();

    Vector3f normalizedCopy();

    Vector3f scaled(float scalar);

    Vector3f difference(Extent other);

    Vector3f crossWith(Extent other);

    Vector3f rotatedAround(Extent axis, float rad);

    Vector3f ceiled();

    Vector3f signCopy();

    float dotWith(Extent other);

    float lengthSquared();

    boolean insideBox(BoundingBox box);
}
