/*
 * setup stores two strides and three band offsets, then calls three hooks in a fixed order so that
 * subclasses can fill the result fields; the hooks are empty in this class. Each input is written
 * under several names at once, so every subclass finds it under its own name. The strides can also
 * be read through the cols/rows and width/height getters.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance works out the twelve sample offsets of a 2x2 neighbourhood (three band offsets, each plus
 * 0, the column stride, the row stride and both) for bilinear sampling of an interleaved raster.
 * Its subclasses name the strides, the band offsets and the results in their own ways, each set below.
 */
public class DerivedBase {
    private int columnStride;
    private int rowStride;
    protected int firstOffset, secondOffset, thirdOffset;
    protected int first00, first01, first10, first11, second00, second01, second10, second11,
            third00, third01, third10, third11;
    protected int border, padding, margin;
    protected int topBorder, rowsWithBorder, colsWithBorder, totalWithBorder, leftPadding, rowsWithPadding,
            colsWithPadding, totalWithPadding, innerMargin, rowsWithMargin, colsWithMargin, totalWithMargin;
    protected int step, origin, size;
    protected int offsetA, offsetB, offsetC, offsetD, offsetE, offsetF, offsetG, offsetH, offsetI, offsetJ,
            offsetK, offsetL;

    /** Sets the strides and the three band offsets, then works out the offsets. */
    public void setup(int columnStride, int rowStride, int first, int second, int third) {
        this.columnStride = columnStride;
        this.rowStride = rowStride;
        // These fields are assigned before any hook runs because the hooks read them; for example,
        // first becomes firstOffset, border and step alike.
        firstOffset = border = step = first;
        secondOffset = padding = origin = second;
        thirdOffset = margin = size = third;
        // The hooks always run in this order, so a later hook can use fields set by an earlier
        // one.
        computeIndices();
        computeDerived();
        computeOffsets();
    }

    public int getColumnStride() {
        return columnStride;
    }

    public int getRowStride() {
        return rowStride;
    }

    /**
     * Returns the same column stride under another name, as getWidth does; getRows and getHeight
     * do the same for the row stride.
     */
    public int getCols() {
        return columnStride;
    }

    public int getRows() {
        return rowStride;
    }

    public int getWidth() {
        return columnStride;
    }

    public int getHeight() {
        return rowStride;
    }

    public void computeIndices() {
    }

    public void computeDerived() {
    }

    public void computeOffsets() {
    }

    /**
     * Casts its argument to String, so any other type throws ClassCastException.
     */
    public static String decode(Object text) {
        return (String) text;
    }
}
