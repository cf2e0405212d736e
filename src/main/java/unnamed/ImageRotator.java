/*
 * Reads an orientation from an image node's primary metadata and falls back to its secondary
 * metadata; LEFT becomes -90 degrees and RIGHT becomes 90. transform stores that angle in the
 * instance field and hands it to the read context. restoreRotation later rotates the context's
 * image by the same stored angle, so it depends on transform having run first on this instance.
 * The static rotate builds a new image, with width and height swapped for quarter turns, copies
 * the source's properties as strings and draws the source through a rotation transform.
 */
package unnamed;

import com.twelvemonkeys.image.PixelizeOp;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Properties;

import javax.annotation.Nonnull;

public class ImageRotator
        extends BaseWriter {

    private static final Log LOG = getLogger(ImageRotator.class);

    private int rotation;

    public int findRotation(@Nonnull final ReadContext context) {
        final ImageNode imageNode = (ImageNode) context.getNode();

        final ImageMetadata exifSubIfdDirectory =
                imageNode.getPrimaryMetadata();
        final ImageMetadata exifSubIfdDirectory1 =
                imageNode.getSecondaryMetadata();

        final int rotation;
        Orientation orientationValue = null;
        // The secondary metadata is consulted only when the primary has no orientation.
        if (exifSubIfdDirectory.hasOrientation()) {
            orientationValue =
                    exifSubIfdDirectory.getOrientation();
        } else if (exifSubIfdDirectory1.hasOrientation()) {
            orientationValue =
                    exifSubIfdDirectory1.getOrientation();
        }

        // Only LEFT and RIGHT rotate; any other orientation, or none at all (null), gives 0.
        if (orientationValue == Orientation.LEFT) {
            rotation = -90;
        } else if (orientationValue == Orientation.RIGHT) {
            rotation = 90;
        } else {
            rotation = 0;
        }
        LOG.debug(PixelizeOp.b(""), orientationValue, rotation);
        return rotation;
    }

    @Override
    public void transform(@Nonnull final ReadContext context) {
        LOG.trace(BV.b(""), context);
        // Stored on the instance so restoreRotation can reuse the same angle; a shared instance
        // keeps only the angle of the last context.
        this.rotation = findRotation(context);
        if (this.rotation != 0) {
            context.applyRotation(this.rotation);
        }
    }

    public ImageRotator() {
        super(Tags.INPUT, Tags.OUTPUT);
    }

    public void restoreRotation(@Nonnull final ReadContext context) {
        LOG.trace(PixelizeOp.b(""), context);
        // Does nothing when the stored angle is 0, which includes the case where transform was
        // never called.
        if (this.rotation != 0) {
            final BufferedImage b_3 =
                    context.getImage();
            context.setImage(rotate(b_3, this.rotation));
        }
    }

    @Nonnull
    private static Properties copyProperties(@Nonnull final BufferedImage image) {
        final Properties props = new Properties();
        // getPropertyNames returns null when the image has no properties, which leaves the
        // Properties empty.
        final String[] propertyNames = image.getPropertyNames();
        if (propertyNames != null) {
            for (int i = 0; i < propertyNames.length; i++) {
                String propertyName = propertyNames[i];
                final Object property = image.getProperty(propertyName);
                // Each value is stored through toString, so the copied properties are text.
                props.setProperty(propertyName, property.toString());
            }
        }
        return props;
    }

    @Nonnull
    public static BufferedImage rotate(@Nonnull final BufferedImage image,
                                       int degrees) {
        LOG.debug(BV.b(""), degrees);
        logImage(LOG, PixelizeOp.b(""), image);

        //Rotation is in degrees
        SampleModel sampleModel = image.getSampleModel();
        // Maps a negative angle to a positive one, e.g. -90 becomes 270, so the switch below only
        // needs positive cases.
        if (degrees < 0) {
            degrees = 360 + degrees;
        }
        // Quarter turns swap the dimensions: a 640x480 source gives a 480x640 sample model.
        if (degrees == 90 || degrees == 270) {
            sampleModel = sampleModel.createCompatibleSampleModel(image.getHeight(),
                                                                  image.getWidth());
        }
        // A fresh raster built from the possibly swapped model; the source pixels arrive through
        // drawImage below, not by copying.
        final WritableRaster raster = Raster.createWritableRaster(sampleModel, null);


        final ColorModel colorModel = image.getColorModel();
        final BufferedImage img =
                new BufferedImage(colorModel, raster, false, copyProperties(image));


        // Draws through Graphics2D rotated about the origin; the offsets below shift the source so
        // the rotated pixels land inside the new image.
        final Graphics2D graphics = (Graphics2D) img.getGraphics();
        int offsetX = 0;
        int offsetY = 0;
        try {
            final double rot = Math.toRadians(degrees);
            final AffineTransform at = AffineTransform.getRotateInstance(rot);
            graphics.transform(at);
            switch (degrees) {
                case 90:
                    offsetX = 0;
                    // At 90 degrees the source is drawn one height up, e.g. a 640x480 source at
                    // (0, -480), which the rotation maps onto 0..480 by 0..640.
                    offsetY = -(image.getHeight());
                    break;
                case 180:
                    offsetX = -(image.getWidth());
                    // At 180 degrees both axes flip, so the source is drawn at (-width, -height),
                    // e.g. (-640, -480).
                    offsetY = -(image.getHeight());
                    break;
                case 270:
                    offsetX = -(image.getWidth());
                    // At 270 degrees the source is drawn one width to the left, e.g. (-640, 0);
                    // other angles draw at the origin with no shift.
                    offsetY = 0;
                    break;
                default:
                    break;
            }
            graphics.drawImage(image, offsetX, offsetY, null);
        } finally {
            // Released in finally, so the graphics context is freed even if drawing throws.
            graphics.dispose();
        }
        logImage(LOG, BV.b(""), img);

        return img;
    }
}
