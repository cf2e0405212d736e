/*
 * Mutable holder for the result of one ray intersection; all fields are public and start as false,
 * null or 0.
 */
package unnamed;

/** Result of a ray intersection: hit point, surface normal, distance along the ray and incident direction. */
public class HitRecord {
    public boolean hasHit;
    public Vector3f position;
    public Vector3f normal;
    public float distance;
    public Vector3f incident;
}
