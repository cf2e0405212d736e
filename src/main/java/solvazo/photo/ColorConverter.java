/*
 * Converts an image between two colour spaces with a ColorConvertOp. It skips the work when either
 * space is missing or both are equal.
 */
package solvazo.photo;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

/** Converts an image from one colour space to another. */
public class ColorConverter {
	public static BufferedImage convert(BufferedImage img, ColorSpace from, ColorSpace to) {
		// In these cases the caller gets the very same image object back; otherwise filter creates
		// a new destination image.
		if (from == null || to == null || from.equals(to)) return img;
		return new ColorConvertOp(from, to, null).filter(img, null);
	}
}
