/*
 * Builds and edits a triangle mesh whose vertices are deduplicated through a map from position to
 * vertex: every face corner goes through vertexFor, so faces sharing a position share one vertex
 * object. Face normals live in each Triangle's matrix field and are recomputed by update, which
 * the in-place transforms call after moving vertices and rebuilding the map. The one matrix field
 * is reset and reused by every transform, and the get... variants transform a copy instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

/** Triangle mesh: vertices (unique by position) and faces, with normals, bounds and affine transforms. */
public class Mesh implements GeometryBuilder {
    protected static final Logger logger = Logger.getLogger(Mesh.class.getName());

    public String name;
    public LinkedHashMap<Vector3f, TransformedImage> vertices;
    public List<Triangle> faces;
    public int numVertices;
    public int numFaces;
    public int vertexIdCounter;
    public BoundingBox bounds;
    public final Matrix4 matrix = new Matrix4();

    public Mesh(String name, int numV, int numF) {
        withLabelAt(name, numV, numF);
    }

    public Mesh withLabelAt(String label, int numV, int numF) {
        name = label;
        // Capacities come from numV and numF; insertion order is kept, so iteration follows
        // creation order.
        vertices = new LinkedHashMap<Vector3f, TransformedImage>(numV, 1.5f, false);
        faces = new ArrayList<Triangle>(numF);
        // Ids restart at 0 here; clear does not reset vertexIdCounter, so after clear new ids
        // continue from the old count.
        numVertices = numFaces = vertexIdCounter = 0;
        return this;
    }

    public Mesh withLabel(String label) {
        name = label;
        return this;
    }

    public TransformedImage createVertex(Vector3f p, int idx) {
        return new TransformedImage(p, idx);
    }

    /**
     * Returns the vertex already stored at this position, or creates one with the next id and
     * stores it as its own key.
     */
    private TransformedImage vertexFor(Vector3f p) {
        TransformedImage v = vertices.get(p);
        if (v == null) {
            v = createVertex(p, vertexIdCounter++);
            vertices.put(v, v);
            numVertices++;
        }
        return v;
    }

    public Mesh addFace(Vector3f a, Vector3f b, Vector3f c) {
        return addFaceWithNormals(a, b, c, null, null, null, null);
    }

    public Mesh addOrientedFace(Vector3f a, Vector3f b, Vector3f c, Vector3f n) {
        return addFaceWithNormals(a, b, c, n, null, null, null);
    }

    public Mesh addFaceWithUV(Vector3f a, Vector3f b, Vector3f c, Vector2f uvA, Vector2f uvB, Vector2f uvC) {
        return addFaceWithNormals(a, b, c, null, uvA, uvB, uvC);
    }

    public Mesh addFaceWithNormals(Vector3f a, Vector3f b, Vector3f c, Vector2f uvA, Vector2f uvB, Vector2f uvC) {
        return addFaceWithUV(a, b, c, uvA, uvB, uvC);
    }

    /** Adds face abc (skipped when two corners coincide), turned so that its normal agrees with n if n is given. */
    public Mesh addFaceWithNormals(Vector3f a, Vector3f b, Vector3f c, Vector3f n, Vector2f uvA, Vector2f uvB, Vector2f uvC) {
        // Corners are registered before the degenerate test, so a skipped face still leaves its
        // vertices in the mesh. Because equal positions map to one object, identity comparison
        // detects coinciding corners.
        TransformedImage va = vertexFor(a), vb = vertexFor(b), vc = vertexFor(c);
        if (va == vb || va == vc || vb == vc) {
            return this;
        }
        // A negative dot product means the cross product of the two edge differences points
        // against n; swapping a and b reverses the winding so the face's normal follows n.
        if (n != null && n.dot(va.difference(vc).cross(va.difference(vb))) < 0) {
            TransformedImage t = va;
            va = vb;
            vb = t;
        }
        faces.add(new Triangle(va, vb, vc, uvA, uvB, uvC));
        numFaces++;
        return this;
    }

    public Mesh addQuad(Vector3f a, Vector3f b, Vector3f c, Vector3f n) {
        return addOrientedFace(a, b, c, n);
    }

    public Mesh addQuadWithNormals(Vector3f a, Vector3f b, Vector3f c, Vector3f n, Vector2f uvA, Vector2f uvB, Vector2f uvC) {
        return addFaceWithNormals(a, b, c, n, uvA, uvB, uvC);
    }

    public Mesh append(GeometryBuilder mesh) {
        // Every face is re-added through vertexFor, so vertices at positions this mesh already has
        // are shared, and the face's stored normal orients the copy.
        for (Triangle f : mesh.getEdges()) {
            addFaceWithNormals(f.vertexA, f.vertexB, f.vertexC, f.matrix, f.labelAB, f.labelBC, f.labelCA);
        }
        return this;
    }

    public void removeFace(Triangle f) {
        faces.remove(f);
    }

    public Mesh clear() {
        vertices.clear();
        faces.clear();
        bounds = null;
        numVertices = numFaces = 0;
        return this;
    }

    public Mesh clearAllMesh() {
        return clear();
    }

    /**
     * Empties the mesh, as clear does, and returns it.
     */
    public GeometryBuilder simplify() {
        return clearAllMesh();
    }

    /** Recomputes the face normals. */
    public Mesh update() {
        for (Triangle f : faces) {
            f.updateMatrix();
        }
        return this;
    }

    /**
     * Recomputes face normals and returns this same mesh, not a copy; dedupe does the same.
     */
    public Mesh cloneMesh() {
        return update();
    }

    public GeometryBuilder dedupe() {
        return cloneMesh();
    }

    /** Vertex normals: the normalized sum of the normals of the faces around each vertex. */
    public Mesh normalize() {
        // Three passes in order: every vertex is prepared, then each face adds its stored normal
        // to its three corners, then every vertex is finished; face normals are read as stored, so
        // after moving vertices run update first.
        for (TransformedImage v : vertices.values()) {
            v.flushSegment();
        }
        for (Triangle f : faces) {
            f.vertexA.addSegment(f.matrix);
            f.vertexB.addSegment(f.matrix);
            f.vertexC.addSegment(f.matrix);
        }
        for (TransformedImage v : vertices.values()) {
            v.clearSegments();
        }
        return this;
    }

    /** Flips the vertex order (and normal) of every face. */
    public Mesh reverse() {
        for (Triangle f : faces) {
            f.swapVertices();
        }
        return this;
    }

    /** Turns every face so that its normal points away from the centroid of the mesh. */
    public Mesh triangulate() {
        // getBounds returns the vertex centroid; a face whose normal points back toward that
        // centroid is flipped.
        Vector3f c = getBounds();
        for (Triangle f : faces) {
            if (f.centroid().difference(c).dot(f.matrix) < 0) {
                f.swapVertices();
            }
        }
        return this;
    }

    /** Splits every face into three at its centroid. */
    public Mesh subdivide() {
        // Iterates over a copy because faces is changed inside the loop. One face becomes three
        // and gains one vertex at its centroid; texture coordinates of the old face are not
        // carried over.
        for (Triangle f : new ArrayList<Triangle>(faces)) {
            removeFace(f);
            Vector3f m = f.centroid();
            addOrientedFace(f.vertexA, f.vertexB, m, f.matrix);
            addOrientedFace(f.vertexB, f.vertexC, m, f.matrix);
            addOrientedFace(f.vertexC, f.vertexA, m, f.matrix);
        }
        return this;
    }

    public Collection<TransformedImage> getVertices() {
        return vertices.values();
    }

    /**
     * Returns the live face list, so changing it changes the mesh.
     */
    public Collection<Triangle> getEdges() {
        return faces;
    }

    public GeometryCursor getIterator() {
        // The cursor walks the live list; adding or removing faces during the walk makes
        // ArrayList's iterator throw ConcurrentModificationException.
        Iterator<Triangle> it = faces.iterator();
        return new GeometryCursor() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Triangle next() {
                return it.next();
            }
        };
    }

    public int vertexCount() {
        return vertices.size();
    }

    public int faceCount() {
        return faces.size();
    }

    /** Centroid of the vertices. */
    public Vector3f getBounds() {
        Vector3f c = new Vector3f();
        for (TransformedImage v : vertices.values()) {
            c.addInPlace(v);
        }
        // An empty mesh returns the zero vector instead of scaling by 1/0; vertices (0,0,0),
        // (2,0,0), (0,2,0) give (2/3, 2/3, 0).
        return vertices.isEmpty() ? c : c.scaleBy(1f / vertices.size());
    }

    /** Axis-aligned bounding box of the vertices. */
    public BoundingBox getSelection() {
        // min and max start at the float extremes so the first vertex replaces them; with no
        // vertices they stay reversed.
        Vector3f min = new Vector3f(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        Vector3f max = new Vector3f(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (TransformedImage v : vertices.values()) {
            min.min(v);
            max.max(v);
        }
        bounds = BoundingBox.fromMinMax(min, max);
        return bounds;
    }

    public BoundingBox getSelectionOf(Extent origin) {
        return center(origin);
    }

    /** Moves the mesh so that its centroid lies at origin (or at 0 when origin is null); returns the new bounds. */
    public BoundingBox center(Extent origin) {
        Vector3f c = getBounds();
        // With no origin the shift is minus the centroid: centroid (1,2,3) moves every vertex by
        // (-1,-2,-3).
        Vector3f delta = origin != null ? origin.difference(c) : c.negated();
        for (TransformedImage v : vertices.values()) {
            v.addInPlace(delta);
        }
        rehash();
        return getSelection();
    }

    /**
     * Refiles each vertex under its current position; lookups by position such as getVertex depend
     * on this after vertices move.
     */
    private void rehash() {
        LinkedHashMap<Vector3f, TransformedImage> map = new LinkedHashMap<Vector3f, TransformedImage>(vertices.size());
        for (TransformedImage v : vertices.values()) {
            map.put(v, v);
        }
        vertices = map;
    }

    /** The vertex at exactly this position, or null. */
    public TransformedImage getVertex(Vector3f p) {
        return vertices.get(p);
    }

    public TransformedImage getVertex(Extent p) {
        return lookupVertex(p);
    }

    /** The vertex closest to p. */
    public TransformedImage lookupVertex(Extent p) {
        TransformedImage best = null;
        float d = Float.MAX_VALUE;
        for (TransformedImage v : vertices.values()) {
            float dv = v.squaredDistance(p);
            // Strict comparison keeps the first vertex in insertion order on ties; an empty mesh
            // returns null.
            if (dv < d) {
                d = dv;
                best = v;
            }
        }
        return best;
    }

    public TransformedImage getVertexById(int id) {
        for (TransformedImage v : vertices.values()) {
            if (v.index == id) {
                return v;
            }
        }
        return null;
    }

    public Mesh copyMesh() {
        // Copies through append, so vertices are renumbered in face order and vertices used by no
        // face are left out.
        return new Mesh(name, vertexCount(), faceCount()).append(this);
    }

    public Mesh applyTransform(Matrix4 m, boolean fixWinding) {
        for (TransformedImage v : vertices.values()) {
            // Points are changed in place, then the map is rebuilt; the flag decides whether face
            // normals are recomputed.
            m.applyTo(v);
        }
        rehash();
        if (fixWinding) {
            update();
        }
        return this;
    }

    public Mesh transform(Matrix4 m) {
        return applyTransform(m, true);
    }

    public Mesh scaleInPlace(float a) {
        // identity() resets the shared matrix first, so earlier transforms never accumulate into
        // this one.
        return transform(matrix.identity().scale(a));
    }

    public Mesh scale(float a) {
        // scale transforms a copy and leaves this mesh unchanged, whereas scaleBy changes this
        // mesh.
        return copyMesh().scaleInPlace(a);
    }

    public Mesh scaleBy(Vector3f s) {
        return transform(matrix.identity().scaleBy(s));
    }

    public Mesh getScaledBy(Vector3f s) {
        return copyMesh().scaleBy(s);
    }

    public Mesh translate(Vector3f t) {
        return transform(matrix.identity().translate(t));
    }

    public Mesh getTranslated(Vector3f t) {
        return copyMesh().translate(t);
    }

    public Mesh rotateX(float a) {
        return transform(matrix.identity().rotateX(a));
    }

    public Mesh getRotatedX(float a) {
        return copyMesh().rotateX(a);
    }

    public Mesh rotateY(float a) {
        return transform(matrix.identity().rotateY(a));
    }

    public Mesh getRotatedY(float a) {
        return copyMesh().rotateY(a);
    }

    public Mesh rotateZ(float a) {
        return transform(matrix.identity().rotateZ(a));
    }

    public Mesh getRotatedZ(float a) {
        return copyMesh().rotateZ(a);
    }

    public Mesh rotateAroundAxis(Vector3f axis, float theta) {
        return transform(matrix.identity().rotateAroundAxis(axis, theta));
    }

    public Mesh getRotatedAroundAxis(Vector3f axis, float theta) {
        return copyMesh().rotateAroundAxis(axis, theta);
    }

    /** Rotates the mesh so that its +Z axis points along dir. */
    public Mesh pointTowards(Extent dir) {
        return transform(Rotation.alignment(dir, Vector3f.UNIT_Z).toMatrix(matrix));
    }

    /** Rotates the mesh so that direction pivot turns onto direction axis. */
    public Mesh alignTowards(Extent axis, Extent pivot) {
        return transform(Rotation.alignment(axis, pivot).toMatrix(matrix));
    }
}
