/*
 * Three read-only accessors, each answering a String.
 */
package unnamed;

/** A page header or footer: its left, centre and right parts. */
public interface DocumentInfo {
    String getTitle();

    String getAuthor();

    String getSubject();
}
