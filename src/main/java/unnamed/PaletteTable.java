/*
 * lookup reads straight from the array passed in, which is stored without copying; an index
 * outside it throws.
 */
package unnamed;

/** A colour palette: index to opaque ARGB. */
public class PaletteTable {
    private final int[] argb;

    public PaletteTable(int[] argb) {
        this.argb = argb;
    }

    public int lookup(int index) {
        return argb[index];
    }
}
