package unnamed;

/** Result of a ray intersection: hit point, surface normal, distance along the ray and incident direction. */
public class HitRecord {
    public boolean hasHit;
    public Vector32 position;
    public Vector32 normal;
    public float distance;
    public Vector32 incident;
}
