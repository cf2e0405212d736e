/*
 * Intersects rays with a single plane and stores the result in one reused HitRecord, so getHit
 * shows the latest intersects call and the next call overwrites it. sameSide separately tests
 * which side of the plane through three points a point lies on.
 */
package unnamed;

public class RayIntersector implements TreePainter {

    public Plane sceneGraph;

    private HitRecord hit;

    public RayIntersector(Plane sceneGraph) {
        this.sceneGraph = sceneGraph;
        hit = new HitRecord();
    }

    public boolean intersects(Ray ray) {
        // Cleared first so that a miss reports false even after an earlier hit; the other hit
        // fields keep their old values.
        hit.hasHit = false;
        Vector3f n = sceneGraph.getNormal();
        // Only rays moving against the normal can hit. Parallel rays give a dot product of 0 and
        // fail this test, which also keeps the division below off zero.
        if (n.dot(ray.direction) < 0) {
            Vector3f toPoint = ray.difference(this.sceneGraph.point);
            float t = -(n.x * toPoint.x + n.y * toPoint.y + n.z * toPoint.z)
                    / (n.x * ((Vector3f) ray.direction).x + n.y * ((Vector3f) ray.direction).y + n.z * ((Vector3f) ray.direction).z);
            // float machine epsilon
            if (t >= 1.1920929E-7F) {
                Vector3f Q = ray.pointAt(t);
                hit.hasHit = true;
                hit.position = Q;
                hit.normal = n;
                hit.distance = t;
                hit.incident = hit.position.difference(ray).normalize();
            }
        }
        return hit.hasHit;
    }

    public boolean sameSide(Vector3f v1, Vector3f v2, Vector3f v3, Vector3f p) {
        float ax = (v2.y - v1.y) * (v3.z - v1.z) - (v3.y - v1.y)
                * (v2.z - v1.z);
        float by = (v2.z - v1.z) * (v3.x - v1.x) - (v3.z - v1.z)
                * (v2.x - v1.x);
        float cz = (v2.x - v1.x) * (v3.y - v1.y) - (v3.x - v1.x)
                * (v2.y - v1.y);
        float sd = ax * (p.x - v1.x) + by * (p.y - v1.y) + cz * (p.z - v1.z);
        // True only when p lies on the side opposite the normal (v2 − v1) × (v3 − v1); points on
        // the plane give false.
        return sd < 0 ? true : false;
    }

    public RayIntersector setSceneGraph(Plane sceneGraph) {
        this.sceneGraph = sceneGraph;
        return this;
    }

    public RayIntersector() {
        this(new Plane());
    }

    public HitRecord getHit() {
        return hit;
    }

    public Plane getSceneGraph() {
        return sceneGraph;
    }

}
