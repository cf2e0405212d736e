/*
 * Two abstract accessors; what setText does with null or empty text is up to each implementer.
 */
package unnamed;

/** Something whose text can be read and set. */
public interface TextEditable {
    String getText();

    void setText(String text);
}
