/*
 * Each task reads its source and writes into the owner's statistics. BinnedValues.load calls
 * applyNew on one task before it makes the bins and applyExisting on another after.
 */
package unnamed;

import java.io.IOException;

/** Hands the data of an empirical distribution over in its two passes. */
public abstract class BinTask {
    protected final BinnedValues owner;

    protected final Object source;

    protected BinTask(BinnedValues owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    /** First pass: adds every value to the statistics of the whole sample. */
    public abstract void applyNew() throws IOException;

    /** Second pass: adds every value to the statistics of its bin. */
    public abstract void applyExisting() throws IOException;
}
