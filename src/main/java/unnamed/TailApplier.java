/*
 * The constructor walks the view's segments once to set match, and on a match removes the tail
 * from the settings' tail blocks right away; writeTo later emits the tail only when match is true.
 */
package unnamed;

import java.util.Arrays;

/**
 * Puts a page header/footer record of a custom view into the custom view's record group:
 * it belongs there when the view's begin record starts with the record's GUID. Such a record
 * is then taken from the page settings, and written with the view.
 */
public final class TailApplier extends BlockBase {
    private final DigestSegment tail;
    private boolean match;

    public TailApplier(DocumentBlock settings, DigestSegment tail, SequenceBlock view) {
        this.tail = tail;
        // The |= keeps match true once any RawBlock header equals the digest; segments of other
        // types leave it as it was.
        view.writeTo(segment -> match |= segment instanceof RawBlock
                && Arrays.equals(((RawBlock) segment).copyHeader(), tail.getDigest()));
        if (match) {
            // Removal happens at construction, so merely building this object changes the
            // settings.
            DocumentBlock.getTailBlocks(settings).remove(tail);
        }
    }

    @Override
    public void writeTo(SpanVisitor visitor) {
        if (match) {
            visitor.visit(tail);
        }
    }
}
