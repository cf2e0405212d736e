package unnamed;

/** Read-only view of a 3D float vector (implemented by {@link Vector32}). */
public interface Extent {
    float getX();

    float getY();

    float getZ();

    Vector32 copy();

    Vector32 normalizedCopy();

    Vector32 scaled(float scalar);

    Vector32 difference(Extent other);

    Vector32 crossWith(Extent other);

    Vector32 rotatedAround(Extent axis, float rad);

    Vector32 ceiled();

    Vector32 signCopy();

    float dotWith(Extent other);

    float lengthSquared();

    boolean insideBox(BoundingBox box);
}
