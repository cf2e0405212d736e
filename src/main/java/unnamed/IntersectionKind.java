/*
 * Has three constants, whose ordinals are INTERSECTING 0, OUTSIDE 1 and PARALLEL 2.
 */
package unnamed;

/** Kind of a 2D segment intersection ({@link LineSegment#intersect}). */
public enum IntersectionKind {
    INTERSECTING, OUTSIDE, PARALLEL
}
