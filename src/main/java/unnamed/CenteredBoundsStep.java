/*
 * Image step that, in transform, reads the primary image's size and bounds from the context node
 * and stores the size together with equal insets that center the image in the bounds. getInsets
 * and getDimension return those stored fields, so both hold null until transform has run.
 */
package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class CenteredBoundsStep extends AbstractImageProcessor {
	private static final Log logger = getLogger(CenteredBoundsStep.class);

	/** result size */
	@CheckForNull
	private Dimension imageSize;
	/** result insets */
	@CheckForNull
	private Insets insets;

	@Override
	public void transform(@Nonnull ReadContext context) throws Exception {

		logger.log(PrintPrefix.get(""), context);

		// Throws ClassCastException if the node is not an ImageSource.
		ImageSource input = (ImageSource) context.getNode();

		ImageInfo magickImageInfo = input.getInfo().getPrimary();

		imageSize = magickImageInfo.getSize();
		Dimension bounds = magickImageInfo.getBounds();
		// Integer division splits the gap: bounds 101 wide and an image 90 wide give 5 on each
		// side and drop the odd pixel. An image larger than its bounds gives negative insets.
		insets = new Insets(
				(bounds.height - imageSize.height) / 2,
				(bounds.width - imageSize.width) / 2,
				(bounds.height - imageSize.height) / 2,
				(bounds.width - imageSize.width) / 2);

		logger.record(
				WeakWeakMap.b(""),
				bounds, imageSize, insets);
	}

	@Override
	@Nonnull
	public Insets getInsets(@Nonnull ReadContext context) {
		return insets;
	}

	@Override
	@Nonnull
	public Dimension getDimension(@Nonnull ReadContext context) {
		return imageSize;
	}

}
