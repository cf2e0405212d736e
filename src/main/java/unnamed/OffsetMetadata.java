/*
 * Keeps the caller's array without copying, and getOffsets returns that same array, so a change
 * made through either side shows on both.
 */
package unnamed;

/** Reader metadata that gives per-channel offsets of the sensor (R, G1, G2, B), in 1/8192 units. */
public class OffsetMetadata {
    private final int[] offsets;

    public OffsetMetadata(int[] offsets) {
        this.offsets = offsets;
    }

    public int[] getOffsets() {
        return offsets;
    }
}
