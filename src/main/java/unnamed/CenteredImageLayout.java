/*
 * Computes insets that center a target size inside the context's image. getInsets reads the
 * image's width and height, asks getDimension for the target size, then splits the spare width and
 * height between opposite sides.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Image processor that computes insets which center the configured size
 * within the image.
 */
public class CenteredImageLayout extends AbstractImageProcessor {

	private static final Log LOG3 = getLogger(CenteredImageLayout.class);

	@Override
	@Nonnull
	public Dimension getDimension(@Nonnull ReadContext context) {
		LOG3.trace(ImageKeys.decode(""), context);

		// Stays null when the decoder options give neither a size nor set dimensions; getInsets
		// handles that case.
		Dimension retVal = null;

		ImageDocument doc = (ImageDocument) context.getNode();
		DecodeSizeOptions di = doc.getDecoderOptions();

		if(di.hasSize()) {
			retVal = new Dimension(di.getWidth(), di.getHeight());
		}

		// The dimensions are a fallback, read only when no explicit size was found.
		if(retVal == null && di.hasDimensions()) {
			ImageDimensions ds = di.getDimensions();

			if(ds.isSet()) {
				retVal = new Dimension(ds.getWidth(), ds.getHeight());
			}
		}

		LOG3.debug(ConvolveWithEdgeOp.b(""), retVal);

		return retVal;
	}

	@Override
	@Nonnull
	public Insets getInsets(@Nonnull ReadContext context) {

		Insets retVal;

        BufferedImage bi = context.getImage();

		int width = bi.getWidth();
		int height = bi.getHeight();

		Dimension dimension = getDimension(context);

		// Without a target size there is nothing to center, so the shared NO_INSETS value is
		// returned.
		if(dimension == null) {
			LOG3.warn(ImageKeys.decode(""));
			retVal = NO_INSETS;
		} else {
			int top = (height - dimension.height) / 2;

			int left = (width - dimension.width) / 2;

			// Integer division rounds top and left down, so bottom and right take the odd pixel;
			// height 101 with target 50 gives top 25 and bottom 26. A target larger than the image
			// gives negative insets.
			int bottom = height - dimension.height - top;
			int right = width - dimension.width - left;

			retVal = new Insets(top, left, bottom, right);
		}

		LOG3.debug(ConvolveWithEdgeOp.b(""), retVal);

		return retVal;
	}

}
