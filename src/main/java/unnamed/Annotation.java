package unnamed;

/** A cell comment: a text box shape of kind 25. */
public class Annotation extends TabularSource {

    public Annotation(ShapeSource owner, Region anchor) {
        super(owner, anchor);
        setKind(25);
    }
}
