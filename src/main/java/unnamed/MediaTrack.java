package unnamed;

/** A picture shape (kind 8): shows the picture of the given index of the workbook. */
public class MediaTrack extends RegionNode {
    private final int sampleInfo;

    public MediaTrack(RegionNode owner, Region anchor, int pictureIndex) {
        super(owner, anchor);
        this.sampleInfo = pictureIndex;
        setKind(8);
    }

    /** Returns the picture index. */
    public int getSampleInfo() {
        return sampleInfo;
    }
}
