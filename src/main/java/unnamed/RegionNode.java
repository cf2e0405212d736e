/*
 * Adds a mutable kind number, starting at 1, to ShapeSource, passing owner and anchor straight to
 * the parent.
 */
package unnamed;

/** A simple shape: a line, rectangle, oval, picture or other kind of drawing object (kind 1 = line). */
public class RegionNode extends ShapeSource {
    private int kind = 1;

    public RegionNode(ShapeSource owner, Region anchor) {
        super(owner, anchor);
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
