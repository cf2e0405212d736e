/*
 * Created either from a shape owner and anchor, which sets kind 25, or from a comment's text and
 * author. The text-and-author form leaves owner and anchor null.
 */
package unnamed;

/** A cell comment: a text box shape of kind 25, with its text and author. */
public class Annotation extends TabularSource {
    private ImageData content;
    private String label;

    /** A comment read from a workbook, without its shape. */
    public Annotation(String text, String author) {
        // The cast makes null select the (ShapeSource, Region) constructor, which also sets kind
        // 25. Built through that constructor alone, content and label stay null.
        this((ShapeSource) null, null);
        content = new ImageData(text);
        label = author;
    }

    public ImageData getContent() {
        return content;
    }

    /** Returns the author. */
    public String getLabel() {
        return label;
    }

    public Annotation(ShapeSource owner, Region anchor) {
        super(owner, anchor);
        setKind(25);
    }
}
