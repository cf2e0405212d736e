/*
 * Region shape that marks itself kind 8 when built and stores one picture index.
 */
package unnamed;

/** A picture shape (kind 8): shows the picture of the given index of the workbook. */
public class MediaTrack extends RegionNode {
    private int sampleInfo;

    public MediaTrack(ShapeSource owner, Region anchor) {
        super(owner, anchor);
        setKind(8);
    }

    /** Returns the picture index. */
    public int getSampleInfo() {
        return sampleInfo;
    }

    /**
     * Sets the index that getSampleInfo returns.
     */
    public void setValue(int pictureIndex) {
        this.sampleInfo = pictureIndex;
    }
}
