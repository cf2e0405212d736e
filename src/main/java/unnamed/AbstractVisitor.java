/*
 * Segment handler base: visit does nothing; subclasses must implement process.
 */
package unnamed;

public abstract class AbstractVisitor implements SegmentHandler {
    public void visit(AbstractRecord context) {
    }

    public abstract short process(AbstractRecord segment) throws LabelText;
}
