/*
 * Fixes the shape type at 202 and passes the comment and the shape id to SharedLayoutBuilder,
 * whose building code it inherits.
 */
package unnamed;

/** Builds the drawing records of a cell comment (a text box, shape type 202). */
public class PaddedCodestreamBuilder extends SharedLayoutBuilder {

    public PaddedCodestreamBuilder(Annotation source, int shapeId) {
        super(source, shapeId, 202);
    }
}
