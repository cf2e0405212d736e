/*
 * A callback that is called once for each AbstractRecord of a group.
 */
package unnamed;

/** Visits the records of a record group in their order. */
public interface SpanVisitor {
    void visit(AbstractRecord segment);
}
