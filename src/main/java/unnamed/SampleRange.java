/*
 * Immutable holder of a maximum sample value, stored as given without any check.
 */
package unnamed;

/** The range sample values of an image keep to. */
public class SampleRange {
    private final int maximum;

    public SampleRange(int maximum) {
        this.maximum = maximum;
    }

    public int getMaximum() {
        return maximum;
    }
}
