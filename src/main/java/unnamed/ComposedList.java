/*
 * collect resets the model, adds all of the geometry's vertices, and returns this model.
 */
package unnamed;

/** Selection of all vertices of a mesh. */
public class ComposedList extends Model {
    public ComposedList(GeometryBuilder geometry) {
        super(geometry);
    }

    @Override
    public Model collect() {
        reset();
        items.addAll(geometry.getVertices());
        return this;
    }
}
