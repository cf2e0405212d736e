/*
 * A builder whose only part of its own is the shape type 202 that it passes to
 * SharedLayoutBuilder.
 */
package unnamed;

/** Builds the drawing records of a text box (drawn as shape type 202). */
public class TabularBuilder extends SharedLayoutBuilder {

    public TabularBuilder(TabularSource source, int shapeId) {
        super(source, shapeId, 202);
    }
}
