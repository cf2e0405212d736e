/*
 * Created once per image with the pixels, the metadata and the options. Steps then replace the
 * image through setImage and leave their results in the package-visible fields, which later steps
 * read directly, while the metadata and options stay fixed.
 */
package unnamed;

import java.awt.image.BufferedImage;

/** What the steps of a processing chain share: the image, its metadata, the options and the values steps compute. */
public class ReadContext {
    private BufferedImage image;
    private final Metadata source;
    private final Object options;
    private int rotation;
    /**
     * The steps set these through the setters and later steps read them; all of them start at 0.
     */
    double blackLevel;
    double firstGain;
    double secondGain;
    double thirdGain;
    double scale;
    double x;
    double y;
    double z;
    double red;
    double green;
    double blue;

    public ReadContext(BufferedImage image, Metadata source, Object options) {
        this.image = image;
        this.source = source;
        this.options = options;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }

    public Metadata getSource() {
        return source;
    }

    /** The metadata, as the steps that look for one kind of it cast it. */
    public Object getNode() {
        return source;
    }

    /** The metadata or options, whichever is of the type, else null. */
    public <T> T get(Class<T> type) {
        // The metadata is tested first, so when both match the type the metadata wins, and when
        // neither matches the result is null.
        return type.isInstance(source) ? type.cast(source) : type.isInstance(options) ? type.cast(options) : null;
    }

    /** Turns the image by further degrees; the steps read the orientation to lay out the image. */
    public void applyRotation(int degrees) {
        // Java's remainder keeps the sign, so adding 360 before the second remainder brings any
        // sum into 0..359: 90 followed by -180 gives -90, which becomes 270.
        rotation = ((rotation + degrees) % 360 + 360) % 360;
    }

    public int getOrientation() {
        return rotation;
    }

    public void setBlackLevel(double blackLevel) {
        this.blackLevel = blackLevel;
    }

    public void setFirstGain(double gain) {
        firstGain = gain;
    }

    public void setSecondGain(double gain) {
        secondGain = gain;
    }

    public void setThirdGain(double gain) {
        thirdGain = gain;
    }

    // Nothing reads the two scales and the three levels, so they are not kept.
    public void setScaleX(double scaleX) {
    }

    public void setScaleY(double scaleY) {
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public void setGreen(double green) {
        this.green = green;
    }

    public void setBlue(double blue) {
        this.blue = blue;
    }

    public void setRedLevel(double level) {
    }

    public void setGreenLevel(double level) {
    }

    public void setBlueLevel(double level) {
    }
}
