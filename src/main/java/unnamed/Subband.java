/*
 * A plain mutable record of five integer fields; nothing checks their values.
 */
package unnamed;

/** A subband of the synthesis tree: its place in the decomposition and the bits its coefficients carry. */
public class Subband {
    public int level;
    public int resolutionLevel;
    public int bandIndex;
    public int gainExponent;
    public int magnitudeBits;
}
