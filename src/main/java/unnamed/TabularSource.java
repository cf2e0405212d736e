package unnamed;

/** A text box shape (kind 6). */
public class TabularSource extends RegionNode {

    public TabularSource(RegionNode owner, Region anchor) {
        super(owner, anchor);
        setKind(6);
    }
}
