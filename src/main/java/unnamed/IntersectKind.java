/*
 * Has two constants, whose ordinals are PARALLEL 0 and INTERSECTING 1.
 */
package unnamed;

/** Kind of a 3D segment intersection ({@link ColorStop}). */
public enum IntersectKind {
    PARALLEL, INTERSECTING
}
