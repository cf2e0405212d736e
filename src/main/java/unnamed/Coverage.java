/*
 * Holds the shared blob array, one built flag per region (all false at first) and a coverage flag
 * that starts false.
 */
package unnamed;

/** Rectangles (blobs) that cover parts of regions; which regions have been worked out, and whether the last one is covered. */
public abstract class Coverage {
    protected final Blob[] blobs;
    protected final boolean[] built;
    protected boolean hasCoverage;

    protected Coverage(Blob[] blobs, int maxRegions) {
        this.blobs = blobs;
        this.built = new boolean[maxRegions];
    }
}
