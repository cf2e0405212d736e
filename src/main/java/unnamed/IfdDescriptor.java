/*
 * Interface that tells whether a directory link is valid and whether it is a SubIFDs entry.
 */
package unnamed;

/** A link from an image file directory to another one. */
public interface IfdDescriptor {
	boolean isValid();

	/** Whether the link is a SubIFDs entry. */
	boolean isSubIfd();
}
