/*
 * Triangle mesh that stores vertices and edges in hash maps, each entry keyed by the object
 * itself, so adding a face reuses existing vertices and neighbouring faces share edges. Faces are
 * built through addFaceWithNormals: it resolves or creates the vertices, drops degenerate
 * triangles, orients the winding by an optional normal and links three edges. Transforms move
 * vertices in place and then rebuild both maps, because the moved objects are their own keys. Edge
 * processing samples points along an edge, replaces the adjacent faces with fans through those
 * points and removes the old edge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;

public class TriangleMesh extends Mesh {

    /**
     * Maps each edge to itself, so a reusable Segment key with the same ends finds the stored
     * Path.
     */
    public LinkedHashMap<Segment, Path> edges;
    /**
     * Lookup key whose ends are overwritten before each edge lookup, so no new Segment is
     * allocated per query.
     */
    private final Segment edgeKey = new Segment(new Vector3f(), new Vector3f());
    /**
     * Id given to the next new edge; clear() does not reset it.
     */
    private int edgeCounter;


    public TriangleMesh() {
        this(Strings.decode(""));
    }

    public TriangleMesh(String label) {
        // Passes capacity hints of 1000 and 3000 to the base constructor.
        this(label, 1000, 3000);
    }

    public TriangleMesh(String label, int numV, int numE) {
        super(label, numV, numE);
    }

    @Override
    public Mesh cloneMesh() {
        return cloneAsMesh();
    }

    @Override
    public BoundingBox center(Extent reuse) {
        // rehashMaps runs after the base centring so that lookups keyed by vertex position still
        // find their entries.
        super.center(reuse);
        rehashMaps();
        return bounds;
    }

    @Override
    public GraphNode createVertex(Vector3f p, int idx) {
        return new GraphNode(p, idx);
    }

    @Override
    public TransformedImage getVertex(Vector3f p) {
        return findVertex(p);
    }

    @Override
    public TransformedImage lookupVertex(Extent p) {
        return findVertexByKey(p);
    }

    public GraphNode findVertex(Vector3f p) {
        // Looks a vertex up by position and returns null when none is stored there.
        return (GraphNode) vertices.get(p);
    }

    @Override public TriangleMesh addFace(Vector3f a, Vector3f b, Vector3f c) {
        return addFaceWithNormals(a, b, c, null, null, null, null);
    }

    @Override public TriangleMesh addOrientedFace(Vector3f a, Vector3f b, Vector3f c, Vector3f norm) {
        return addFaceWithNormals(a, b, c, norm, null, null, null);
    }

    @Override public TriangleMesh addFaceWithUV(Vector3f a, Vector3f b, Vector3f c, Vector2f na, Vector2f nb, Vector2f nc) {
        return addFaceWithNormals(a, b, c, null, na, nb, nc);
    }

    @Override public TriangleMesh addFaceWithNormals(Vector3f a, Vector3f b, Vector3f c, Vector3f norm, Vector2f na, Vector2f nb, Vector2f nc) {
        GraphNode va = getOrCreateVertex(a);
        GraphNode vb = getOrCreateVertex(b);
        GraphNode vc = getOrCreateVertex(c);
        // A triangle with two corners on the same vertex is degenerate. It is skipped and logged
        // only at FINE level, although its vertices have already been added to the map.
        if (va.index == vb.index || va.index == vc.index || vb.index == vc.index) {
            if(logger.isLoggable(Level.FINE)) {
                logger.fine(Strings.decode("") + a + "" + b + "" + c);
            }
            return this;
        }
        // With a normal, va and vb are swapped when norm points against ac × ab, so the stored
        // winding agrees with norm; without one, the order given is kept.
        if (norm != null) {
        	Vector3f ab = va.difference(vb);
            Vector3f ac = va.difference(vc);
            if (norm.dot(ac.cross(ab)) < 0) {
                GraphNode t = va;
                va = vb;
                vb = t;
            }
        }
        Face t1 = new Face(va, vb, vc, na, nb, nc);
        faces.add(t1);
        numFaces++;
        // Each side is looked up in edges, so a side shared with an existing face gains this face
        // instead of being duplicated.
        addEdge(va, vb, t1);
        addEdge(vb, vc, t1);
        addEdge(vc, va, t1);
        return this;
    }

    public GraphNode findVertexByKey(Extent key) {
        return (GraphNode) super.lookupVertex(key);
    }

    @Override
    public GraphNode getVertexById(int id) {
        return (GraphNode) super.getVertexById(id);
    }

    @Override
    public TriangleMesh scale(float a) {
        // Scales a copy and leaves this mesh unchanged; scaleInPlace and the other transforms
        // without "get" in their name change this mesh and return it.
        return copy().scaleInPlace(a);
    }

    @Override
    public TriangleMesh scaleInPlace(float a) {
        // matrix is a shared working matrix that is reset with identity() before each transform is
        // built.
        return transform(matrix.identity().scale(a));
    }

    @Override
    public TriangleMesh translate(Vector3f r) {
        return transform(matrix.identity().translate(r));
    }

    @Override
    public TriangleMesh getRotatedX(float a) {
        return copy().rotateX(a);
    }

    @Override
    public TriangleMesh rotateX(float a) {
        return transform(matrix.identity().rotateX(a));
    }

    @Override
    public TriangleMesh scaleBy(Vector3f o) {
        return transform(matrix.identity().scaleBy(o));
    }

    @Override
    public TriangleMesh getScaledBy(Vector3f o) {
        return copy().scaleBy(o);
    }

    @Override
    public TriangleMesh getRotatedZ(float a) {
        return copy().rotateZ(a);
    }

    @Override
    public TriangleMesh rotateZ(float a) {
        return transform(matrix.identity().rotateZ(a));
    }

    @Override
    public TriangleMesh getTranslated(Vector3f axis) {
        return copy().translate(axis);
    }

    @Override
    public TriangleMesh rotateY(float a) {
        return transform(matrix.identity().rotateY(a));
    }

    @Override
    public TriangleMesh getRotatedY(float a) {
        return copy().rotateY(a);
    }

    @Override
    public TriangleMesh pointTowards(Extent o) {
        return applyTransform(Rotation.alignment(o, Vector3f.UNIT_Z).toMatrix(matrix), true);
    }

    @Override
    public TriangleMesh alignTowards(Extent axis, Extent pivot) {
        return applyTransform(Rotation.alignment(axis, pivot).toMatrix(matrix), true);
    }

    @Override
    public TriangleMesh transform(Matrix4 v) {
        return applyTransform(v, true);
    }

    @Override
    public TriangleMesh applyTransform(Matrix4 v, boolean fixWinding) {
        // Each vertex is transformed in place, and the maps are then rebuilt because the vertex
        // keys moved. update() runs only when fixWinding is true.
        for (TransformedImage vv : vertices.values()) {
            v.applyTo(vv);
        }
        rehashMaps();
        if (fixWinding) {
            update();
        }
        return this;
    }

    @Override
    public TriangleMesh rotateAroundAxis(Vector3f axis, float theta) {
        return transform(matrix.identity().rotateAroundAxis(axis, theta));
    }

    @Override
    public TriangleMesh getRotatedAroundAxis(Vector3f axis, float theta) {
        return copy().rotateAroundAxis(axis, theta);
    }

    public TriangleMesh copy() {
    	// The copy's name adds a decoded suffix, and the current counts serve as capacity hints.
    	TriangleMesh c1 = new TriangleMesh(name + Messages.decode(""), numVertices, numFaces);
        for (Triangle xx: faces) {
            // The copy is rebuilt face by face, so vertices and edges are recreated and any
            // degenerate face is dropped. Each face's matrix is passed as the orientation normal,
            // and its labels as texture coordinates.
            c1.addFaceWithNormals(xx.vertexA, xx.vertexB, xx.vertexC, xx.matrix, xx.labelAB, xx.labelBC, xx.labelCA);
        }
        return c1;
    }

    @Override
    public TriangleMesh append(GeometryBuilder mesh) {
        super.append(mesh);
        return this;
    }

    public TriangleMesh cloneAsMesh() {
    	super.cloneMesh();
        return this;
    }

    public TriangleMesh clearAll() {
        super.clearAllMesh();
        return this;
    }

    @Override
    public GeometryBuilder simplify() {
        return clearAll();
    }

    @Override
    public GeometryBuilder dedupe() {
        return cloneAsMesh();
    }

    @Override
    public Mesh copyMesh() {
        return copy();
    }

    @Override
    public Mesh clearAllMesh() {
        return clearAll();
    }

    @Override
    public TriangleMesh clear() {
        super.clear();
        // Also empties the edge map; edgeCounter keeps counting from where it was.
        edges.clear();
        return this;
    }

    @Override
    public TriangleMesh withLabelAt(String label, int numV, int numE) {
        super.withLabelAt(label, numV, numE);
        // Recreates the edge map with numV as the initial capacity, a load factor of 1.5 and
        // insertion order.
        edges = new LinkedHashMap<Segment, Path>(numV, 1.5f, false);
        return this;
    }

    @Override
    public void removeFace(Triangle f) {
        faces.remove(f);
        // Detaches f from each of its edges, and any edge left with no faces is removed entirely,
        // which may also drop its end vertices. f must be a Face, or the cast fails.
        for (Path e : ((Face) f).edges) {
            e.faces.remove(f);
            if (e.faces.size() == 0) {
                removeEdge(e);
            }
        }
    }

    public void addEdge(GraphNode va, GraphNode vb, Face f) {
        // An existing edge gains f. Otherwise a new Path with the next id is stored and registered
        // on both end vertices. Either way, f records the edge.
        edgeKey.setEnds(va, vb);
        Path e = edges.get(edgeKey);
        if (e != null) {
            e.addFace(f);
        } else {
            e = new Path(va, vb, f, edgeCounter++);
            edges.put(e, e);
            va.addEdge(e);
            vb.addEdge(e);
        }
        f.addEdge(e);
    }

    public void processEdgeBetween(Extent a, Extent b, CurveSampler n) {
        // Splits the edge between a and b only if one is stored; a pair with no stored edge is
        // ignored.
        Path e = edges.get(edgeKey.setEndsFrom(a, b));
        if (e != null) {
            processEdge(e, n);
        }
    }

    public void removeEdge(Path e) {
        // Order matters: after e is detached, each end vertex with no edges left leaves the map,
        // any faces still on e are removed, and then the map entry goes. If the key finds a
        // different object, IllegalStateException is thrown.
        e.detach();
        GraphNode va = (GraphNode) e.start;
        if (va.edges.size() == 0) {
            vertices.remove(va);
        }
        GraphNode vb = (GraphNode) e.end;
        if (vb.edges.size() == 0) {
            vertices.remove(vb);
        }
        for (Face f : e.faces) {
            removeFace(f);
        }
        // The key is set again here because removeFace above may have used it for other edges.
        Path edgeEntry = edges.remove(edgeKey.setEnds(e.start, e.end));
        if (edgeEntry != e) {
            throw new IllegalStateException(Messages.decode(""));
        }
    }

    public void processEdge(Path e, CurveSampler n) {
        // The new points replace the one or two faces that share e, and removing e then deletes
        // those old faces.
        List<Vector3f> verts = n.computePoints(e);
        processFace(e.faces.get(0), e, verts);
        if (e.faces.size() > 1) {
            processFace((e.faces.get(1)), e, verts);
        }
        removeEdge(e);
    }

    public void processFace(Face f, Path e, List<Vector3f> verts) {
        Vector3f a = null;
        Vector3f b = null;
        Vector3f c = null;
        // find the corner opposite to the edge being split
        for (int i = 0; i < 3; i++) {
            Path ee = f.edges.get(i);
            if (ee.equals(e)) {
                continue;
            }
            // The first side other than e shares one end with e, so its other end is the corner
            // opposite e.
            if (ee.start.equals(e.start) || ee.start.equals(e.end)) {
                a = ee.end;
            } else {
                a = ee.start;
            }
            break;
        }
        b = null;
        int lastID = verts.size();
        // Builds a fan from corner a, with each triangle oriented by the old face's normal. For
        // points p0..pn-1 it adds (a, start, p0), then (a, p(i-1), p(i)), and finally (a, p(n-1),
        // end). Example: two points give three triangles; no points add none.
        for (int i = 0; i < lastID; i++) {
            c = verts.get(i);
            if (i == 0) {
                addOrientedFace(a, e.start, c, f.matrix);
            } else {
                addOrientedFace(a, b, c, f.matrix);
            }
            if (i == lastID - 1) {
                addOrientedFace(a, c, e.end, f.matrix);
            }
            b = c;
        }
    }

    public void processAll(CurveSampler n) {
        processAllAbove(n, 0);
    }

    public void processAllAbove(CurveSampler n, float minLen) {
        // Works on a snapshot of the edges, since processing adds edges to and removes edges from
        // the map.
        processSorted(new ArrayList<Path>(edges.values()), n, minLen);
    }

    public void processAllDefault(float minLen) {
        processAllAbove(new DefaultSampler(), minLen);
    }

    public void processFaces(List<Face> faces, CurveSampler n, float minLen) {
        // Collects each edge of the given faces once, using a linear contains check, then
        // processes them like processAllAbove.
        List<Path> q = new ArrayList<Path>();
        for (Face f : faces) {
            for (Path e: f.edges) {
                if (!q.contains(e)) {
                    q.add(e);
                }
            }
        }
        processSorted(q, n, minLen);
    }

    public void processSorted(List<Path> q, CurveSampler n, float minLen) {
        Collections.sort(q, n.getEdgeOrdering());
        // Edges are compared by squared length, so minLen is squared once. Example: a minLen of 2
        // keeps edges whose squared length is at least 4. The caller's list is sorted in place by
        // the sampler's ordering.
        minLen *= minLen;
        for (Path e : q) {
            // containsKey skips edges that an earlier split in this pass has already removed.
            if (edges.containsKey(e) && e.getLengthSquared() >= minLen) {
                processEdge(e, n);
            }
        }
    }

    public void rehashMaps() {
        // Reinserts every vertex and every edge as its own key, so lookups match each object's
        // current state; insertion order is kept.
        LinkedHashMap newVertices = new LinkedHashMap(vertices.size());
        for (TransformedImage p : vertices.values()) {
            newVertices.put(p, p);
        }
        vertices = newVertices;
        LinkedHashMap<Segment, Path> newEdges = new LinkedHashMap<Segment, Path>(edges.size());
        for (Path e : edges.values()) {
            newEdges.put(e, e);
        }
        edges = newEdges;
    }

    public void clearMesh() {
        // Splits every edge with the default sampler and no length limit.
        processAllDefault(0.0F);
    }

    public void removeUnusedVertices() {
        // Checks each vertex against every face by identity, then logs and removes any vertex no
        // face uses. The cost grows with vertices times faces.
        for (Iterator<TransformedImage> i = vertices.values().iterator(); i.hasNext();) {
            TransformedImage p = i.next();
            boolean isUsed = false;
            for (Triangle f : this.faces) {
                if (f.vertexA == p || f.vertexB == p || f.vertexC == p) {
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                logger.info(Strings.decode("") + p);
                i.remove();
            }
        }
    }

    public void removeVertices(Collection<TransformedImage> vertices) {
        // Here vertices is the parameter, not the field. Every face touching a given vertex is
        // removed, and copies of the edge and face lists are iterated because removeFace changes
        // them.
        for (TransformedImage v : vertices) {
            GraphNode gv = (GraphNode) v;
            for (Path e : new ArrayList<Path>(gv.edges)) {
                for (Face f : new ArrayList<Face>(e.faces)) {
                    removeFace(f);
                }
            }
        }
    }

    private int edgeCount() {
        return edges.size();
    }

    private final GraphNode getOrCreateVertex(Vector3f p) {
        // Returns the vertex stored at p, or creates one with the next id and counts it in
        // numVertices.
        GraphNode v = (GraphNode) vertices.get(p);
        if (v == null) {
            v = createVertex(p, vertexIdCounter++);
            vertices.put(v, v);
            numVertices++;
        }
        return v;
    }

    @Override
    public String toString() {
        return Messages.decode("") + name + Strings.decode("") + vertexCount() + Messages.decode("") + faceCount() + Strings.decode("") + edgeCount();
    }
}
