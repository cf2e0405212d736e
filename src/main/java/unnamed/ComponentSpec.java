/*
 * Holds a single public mutable field, bitDepth, read and set directly.
 */
package unnamed;

/** A subband of a tile-component: the magnitude bits of its coefficients. */
public class ComponentSpec {
    public int bitDepth;
}
