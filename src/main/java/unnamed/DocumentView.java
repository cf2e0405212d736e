/*
 * Builds a view that shares the given document's delegate, so both work over one container.
 */
package unnamed;

/** A second view of a document over the same container. */
public class DocumentView extends DocumentBase {
    public DocumentView(DocumentBase document) {
        super(document.delegate);
    }
}
