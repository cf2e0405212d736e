/*
 * A region node that sets its kind to 6 when it is constructed.
 */
package unnamed;

/** A text box shape (kind 6). */
public class TabularSource extends RegionNode {

    public TabularSource(ShapeSource owner, Region anchor) {
        super(owner, anchor);
        setKind(6);
    }
}
