/*
 * Callback interface that receives each record read from a record stream.
 */
package unnamed;

/** Is handed the records read from a record stream. */
public interface SegmentHandler {
    void visit(AbstractRecord segment);
}
