/*
 * Crops images and checks their size using settings that each class reads from a properties
 * resource, where entries are found by an image's path. The constructor loads the properties once.
 * getInsets and getDimension take the path from the ReadContext's source descriptor and pass it to
 * lookupInsets and lookupDimension. transform crops the image by the insets and then checks it
 * against the size, calling these getters, so subclasses that override them change what it does.
 * Static helpers map sizes, rectangles and insets through rotations of 0, 90, 180 or 270 degrees.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class AbstractImageProcessor extends BaseWriter {
	public static final Value EMPTY_SIZE = new Value(1, 1);
	public static final Value[] EMPTY_SIZES = { EMPTY_SIZE, EMPTY_SIZE };
	/**
	 * Zero insets that transform compares against to decide whether to crop. getInsets builds its
	 * own zero Insets instead of returning this one, so callers may change the object it returns.
	 */
	public static final Insets NO_INSETS = new Insets(0, 0, 0, 0);

	private static final Log LOG =
			getLogger(AbstractImageProcessor.class);

	/**
	 * Entries are keyed by trimmed image path and filled only in the constructor. With no
	 * resource, every lookup finds nothing.
	 */
	private final Properties properties = new Properties();

	public AbstractImageProcessor() {
		super(Tags.DEFAULT_PROFILE);

		try {
			// The resource name is built from the fully qualified class name with dots turned into
			// slashes, so each subclass reads its own resource.
			final String resourceName =
					Literals.decode("") +
					this.getClass().getName().replace('.', '/') +
					"";
			final InputStream in = this.getClass().getResourceAsStream(resourceName);

			// A missing resource is not an error and leaves the properties empty. A read failure
			// is rethrown as an unchecked exception.
			if (in != null) {
				this.properties.load(in);
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Nonnull
	public BufferedImage crop(@Nonnull final BufferedImage source,
							  @Nonnull final Insets insets) {
		LOG.debug(Literals.decode(""), insets);
		logImage(LOG, Strings2.decode((Object) ""), source);

		// Example: a 100x80 source with left 10, right 5, top 2 and bottom 3 gives the region at
		// (10,2) of size 85x75. The subimage shares its pixel data with the source, and insets
		// larger than the image make getSubimage throw.
		BufferedImage result = source.getSubimage(insets.left, insets.top,
				source.getWidth() - insets.left - insets.right,
				source.getHeight() - insets.top - insets.bottom);

		logImage(LOG, Literals.decode(""), result);

		return result;
	}

	/**
	 * Only logs the expected size and the image, then returns the same image object unchanged.
	 */
	@Nonnull
	public BufferedImage checkImage(@Nonnull final BufferedImage image, @Nonnull final Dimension dimension) {
		LOG.info(Literals.decode("") + dimension + Strings2.decode((Object) ""));

		logImage(LOG, Literals.decode(""), image);
		logImage(LOG, Strings2.decode((Object) ""), image);

		return image;
	}

	@Nonnull
	public Dimension getDimension(@Nonnull final ReadContext readContext) {
		LOG.trace(Strings2.decode((Object) ""),
				readContext);

		// Throws ClassCastException if the context's source is not an ImageNode.
		final ImageNode uc = (ImageNode) readContext.getSource();
		final ImageDescriptor d = uc.getDescriptor();
		return this.lookupDimension(d.getPath());
	}

	@Nonnull
	public Insets getInsets(@Nonnull final ReadContext readContext) {
		LOG.trace(Strings2.decode((Object) ""),
				readContext);

		final ImageNode uc = (ImageNode) readContext.getSource();
		final ImageDescriptor d = uc.getDescriptor();
		Insets insets = this.lookupInsets(d.getPath());

		// A path with no entry gets fresh zero insets, so callers of this method never see null.
		if (insets == null) {
			insets = new Insets(0, 0, 0, 0);
		}

		return insets;
	}

	@Nonnull
	public Insets lookupInsets(@Nonnull final String fullPathName) {
		final String pathName = fullPathName.trim();
		LOG.trace(Strings2.decode((Object) ""), pathName);

		final String lookupProperty = this.properties.getProperty(pathName);
		Insets insets = null;

		if (lookupProperty != null) {
			// Tokens are read as skip, skip, left, right, top, bottom, while the Insets
			// constructor takes top, left, bottom, right. For tokens a b 3 4 5 6 this gives left
			// 3, right 4, top 5 and bottom 6. Fewer than six tokens throws NoSuchElementException,
			// and a token that is not an integer throws NumberFormatException.
			final StringTokenizer tokenizer =
					new StringTokenizer(lookupProperty, Literals.decode(""));

			// the first two tokens are skipped
			tokenizer.nextToken();
			tokenizer.nextToken();

			final int left   = Integer.parseInt(tokenizer.nextToken());
			final int right  = Integer.parseInt(tokenizer.nextToken());
			final int top    = Integer.parseInt(tokenizer.nextToken());
			final int bottom = Integer.parseInt(tokenizer.nextToken());

			insets = new Insets(top, left, bottom, right);
		}

		LOG.debug(Strings2.decode((Object) ""),
				insets);

		return insets;
	}

	@Nonnull
	public Dimension lookupDimension(@Nonnull final String fullPathName) {
		final String pathName = fullPathName.trim();
		LOG.trace(Literals.decode(""), pathName);

		final String  dimensions = this.properties.getProperty(pathName);
		Dimension dimension = null;

		// The first two tokens give width and height, and any further tokens are ignored. A path
		// with no entry leaves the result null.
		if (dimensions != null) {
			final StringTokenizer tokenizer =
					new StringTokenizer(dimensions, Strings2.decode((Object) ""));

			final int width  = Integer.parseInt(tokenizer.nextToken());
			final int height = Integer.parseInt(tokenizer.nextToken());

			dimension = new Dimension(width, height);
		}

		LOG.debug(Literals.decode(""),
				dimension);

		return dimension;
	}

	@CheckForNull
	public static Dimension rotateDimension(@Nullable final Dimension unrotatedDimension, @Nonnegative final int rotation) {
		LOG.debug(Strings2.decode((Object) ""),
				unrotatedDimension, rotation);

		Dimension dimension = null;

		// A null dimension comes back as null for any rotation, without the rotation being
		// checked.
		if (unrotatedDimension != null) {
			// Quarter turns swap width and height and half turns keep them, so 640x480 at 90
			// becomes 480x640. Any other angle, including 360 or a negative value, throws.
			switch (rotation) {
				case 0:
				case 180: {
					dimension = new Dimension(unrotatedDimension);
					break;
				}
				case 90:
				case 270: {
					dimension =
							new Dimension(unrotatedDimension.height, unrotatedDimension.width);
					break;
				}
				default: {
					throw new IllegalArgumentException(Literals.decode("") + rotation);
				}
			}
		}

		LOG.verbose(Strings2.decode((Object) ""),
				dimension);

		return dimension;
	}

	@Nonnull
	public static Rectangle rotateRectangle(@Nonnull final Rectangle unrotated,
											@Nonnull final Dimension bounds,
											@Nonnegative final int rotation) {
		LOG.verbose(Literals.decode(""),
				unrotated, bounds, rotation);

		final Rectangle rect = new Rectangle(0, 0, 0, 0);

		// bounds is the unrotated image size. Example: with bounds 100x50, a rectangle at (10,5)
		// of size 20x8 maps to (5,70) with size 8x20 at 90, to (70,37) at 180, and to (37,10) with
		// size 8x20 at 270.
		switch (rotation) {
			case 0: {
				rect.x = unrotated.x;
				rect.y = unrotated.y;

				rect.width  = unrotated.width;
				rect.height = unrotated.height;
				break;
			}

			case 90: {
				rect.x = unrotated.y;
				rect.y = bounds.width - unrotated.x - unrotated.width;

				rect.width  = unrotated.height;
				rect.height = unrotated.width;
				break;
			}

			case 180: {
				rect.x = bounds.width - unrotated.x - unrotated.width;
				rect.y = bounds.height - unrotated.y - unrotated.height;

				rect.width  = unrotated.width;
				rect.height = unrotated.height;
				break;
			}

			case 270: {
				rect.x = bounds.height - unrotated.y - unrotated.height;
				rect.y = unrotated.x;

				rect.width  = unrotated.height;
				rect.height = unrotated.width;
				break;
			}

			default: {
				throw new IllegalArgumentException(Strings2.decode((Object) "") +
						rotation);
			}
		}

		LOG.verbose(Literals.decode(""),
				rect);

		return rect;
	}

	@Nonnull
	public static Insets rotateInsets(@Nonnull final Insets unrotated, @Nonnegative final int rotation) {
		LOG.debug(Literals.decode(""),
				unrotated, rotation);

		final Insets insets = new Insets(0, 0, 0, 0);

		// Each quarter turn shifts the sides one place; at 90 the new left is the old top and the
		// new bottom is the old left. Example: top 1, left 2, bottom 3, right 4 become left 1, top
		// 4, right 3, bottom 2 at 90.
		switch (rotation) {
			case 0: {
				insets.left   = unrotated.left;
				insets.top    = unrotated.top;
				insets.right  = unrotated.right;
				insets.bottom = unrotated.bottom;
				break;
			}

			case 90: {
				insets.left   = unrotated.top;
				insets.top    = unrotated.right;
				insets.right  = unrotated.bottom;
				insets.bottom = unrotated.left;
				break;
			}

			case 180: {
				insets.left   = unrotated.right;
				insets.top    = unrotated.bottom;
				insets.right  = unrotated.left;
				insets.bottom = unrotated.top;
				break;
			}

			case 270: {
				insets.left   = unrotated.bottom;
				insets.top    = unrotated.left;
				insets.right  = unrotated.top;
				insets.bottom = unrotated.right;
				break;
			}

			default: {
				throw new IllegalArgumentException(Strings2.decode((Object) "") +
						rotation);
			}
		}

		LOG.verbose(Literals.decode(""),
				insets);

		return insets;
	}

	public void transform(@Nonnull final ReadContext readContext)
			throws Exception {
		LOG.trace(Strings2.decode((Object) ""),
				readContext);

		// Cropping comes first, so checkImage receives the cropped image. Both values come from
		// the getters, which subclasses may override.
		final Insets insets = this.getInsets(readContext);

		// All-zero insets skip cropping and keep the original image object.
		if (insets != null && !insets.equals(NO_INSETS)) {
			LOG.debug(Literals.decode(""), insets);
			readContext.setImage(crop(readContext.getImage(), insets));
		}

		final Dimension dimension = this.getDimension(readContext);

		// If no size is configured, the check is skipped.
		if (dimension != null) {
			LOG.debug(Strings2.decode((Object) ""), dimension);
			readContext.setImage(checkImage(readContext.getImage(), dimension));
		}
	}

	@Override
	public void processImage(@Nonnull final ReadContext readContext) {
		LOG.trace(Literals.decode(""), readContext);

		// The size comes from getDimension, so with the base lookup it is null when no entry
		// matches the path.
		final Dimension baseSize = this.getDimension(readContext);
		readContext.getSource().setSize(baseSize);
	}
}
