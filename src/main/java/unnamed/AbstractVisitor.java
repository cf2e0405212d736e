package unnamed;

public abstract class AbstractVisitor implements SegmentHandler {
    public void visit(AbstractSegment2 context) {
    }

    public abstract short process(AbstractSegment2 segment) throws LabelText;
}
