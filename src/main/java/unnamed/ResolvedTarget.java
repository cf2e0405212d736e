/*
 * Mutable pair of fields; both stay null until something assigns them.
 */
package unnamed;

/** The object and the property (or method) name at the end of a property path. */
final class ResolvedTarget {

    Object target;

    Object name;
}
