/*
 * A predicate that Sizes.measure applies to each value it may count.
 */
package unnamed;

/** Tells which values a counting function counts. */
public interface SizeFunction {

    boolean matches(MarkerInterface value);
}
