/*
 * One abstract method; each implementing document decides how its plain text is built.
 */
package unnamed;

/** A document whose plain text can be extracted. */
public interface TextProvider {
    String extractText();
}
