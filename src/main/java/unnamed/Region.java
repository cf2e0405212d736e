/*
 * Holds four public integers behind accessors whose names do not match the fields; subclasses
 * report symmetry and periodicity.
 */
package unnamed;

public abstract class Region {

    public int stepX;
    public int offsetY;
    public int offsetX;
    public int stepY;

    public int getDepth() {
        return this.offsetX;
    }

    public int getOffset() {
        return this.offsetY;
    }

    public void setFlags(int value) {
        this.stepY = value;
    }

    public void setTag(int value) {
        this.offsetX = value;
    }

    public abstract boolean isSymmetric();

    public abstract boolean isPeriodic();

    public int getHeight() {
        return this.stepX;
    }

    public void setOffsetX(int value) {
        this.stepX = value;
    }

    public int getCount() {
        return this.stepY;
    }

    public void setIndex(int value) {
        this.offsetY = value;
    }

    /**
     * Maps height to stepX, offset to offsetY, depth to offsetX and count to stepY, which matches
     * getHeight, getOffset, getDepth and getCount.
     */
    public Region(int height, int offset, int depth, int count) {
        this.stepX = height;
        this.offsetY = offset;
        this.offsetX = depth;
        this.stepY = count;
    }

    public Region() {}
}
