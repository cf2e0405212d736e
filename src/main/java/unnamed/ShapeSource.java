/*
 * Abstract shape node with an optional owning group and a public, reassignable anchor. Fill and
 * line settings are fixed private constants with no setters, so every shape reports the same
 * values. countNodes returns 0 here, so only subclasses that override it report nested shapes.
 */
package unnamed;

/** A shape of a sheet's drawing: its group (owner), its anchor and its fill and line settings. */
public abstract class ShapeSource {
    private final ShapeSource owner;
    /** The shape's anchor. */
    public Region source;
    /**
     * Fixed at false, so isFlagged reports false for every shape.
     */
    private final boolean flagged = false;
    private final int primaryValue = 0x08000009;
    private final int secondaryValue = 0x08000040;
    private final int sizeValue = 9525;
    private final int modeValue = 0;

    protected ShapeSource(ShapeSource owner, Region anchor) {
        this.owner = owner;
        this.source = anchor;
    }

    /** Returns the group holding the shape, or null for a shape on the sheet. */
    public ShapeSource getOwner() {
        return owner;
    }

    public Region getAnchor() {
        return source;
    }

    /** Returns the number of shapes inside this one, at any depth. */
    public int countNodes() {
        // Base case with no children; group subclasses must override it to count nested shapes.
        return 0;
    }

    /** Tells whether the shape has no fill. */
    public boolean isFlagged() {
        return flagged;
    }

    /** Returns the fill colour. */
    public int getPrimaryValue() {
        return primaryValue;
    }

    /** Returns the line colour. */
    public int getSecondaryValue() {
        return secondaryValue;
    }

    /** Returns the line width in EMU (9525 is one point). */
    public int getSizeValue() {
        return sizeValue;
    }

    /** Returns the line style: 0 solid, -1 no line, else a dash style. */
    public int getModeValue() {
        return modeValue;
    }
}
