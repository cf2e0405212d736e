/*
 * Computes a result from argument values with access to the evaluation context.
 */
package unnamed;

/** A function that is given the evaluation context, such as an add-in function. */
public interface ReferenceValue {
    MarkerInterface evaluate(MarkerInterface[] args, ReferenceFactory context);
}
