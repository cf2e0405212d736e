/* Not the library class of this name: this project's own class, kept under the package that its callers import. */
package com.twelvemonkeys.image;

/** An image that could not be turned into a BufferedImage. */
public class ImageConversionException extends RuntimeException {
	/**
	 * The message is passed to RuntimeException, so callers need not declare or catch this
	 * unchecked exception.
	 */
	public ImageConversionException(String message) {
		super(message);
	}
}
