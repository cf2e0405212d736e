/*
 * Holds a geometry source and a set of chosen items, which subclasses fill in collect.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Selection of vertices of a mesh. */
public abstract class Model {
    public GeometryBuilder geometry;
    /**
     * Keeps insertion order and drops duplicates; getVertices returns this live set, and reset
     * empties it.
     */
    public Set<TransformedImage> items = new LinkedHashSet<TransformedImage>();

    public Model(GeometryBuilder geometry) {
        this.geometry = geometry;
    }

    /** Selects the vertices and returns this selection. */
    public abstract Model collect();

    public void reset() {
        items.clear();
    }

    public Collection<TransformedImage> getVertices() {
        return items;
    }

    public GeometryBuilder getSource() {
        return geometry;
    }
}
