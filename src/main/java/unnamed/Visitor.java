/*
 * Receives records one at a time while reading, and its boolean result decides whether reading
 * goes on; the tree-node visit is optional.
 */
package unnamed;

/** Is handed the records that a record filter lets through; returns false to stop the reading. */
public interface Visitor {
    boolean visit(AbstractRecord record);

    /** Is handed each node of an expression tree, parents first; does nothing unless overridden. */
    default void visit(InvocationChain node) throws EvalException {
    }
}
