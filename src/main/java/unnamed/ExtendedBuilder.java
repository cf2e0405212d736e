/*
 * SharedLayoutBuilder fixed to shape type 201; the source and shape id are passed on unchanged.
 */
package unnamed;

/** Builds the drawing records of a combo box (a host control, shape type 201). */
public class ExtendedBuilder extends SharedLayoutBuilder {

    public ExtendedBuilder(RegionNode source, int shapeId) {
        super(source, shapeId, 201);
    }
}
