package unnamed;

/** An image adjustment set on a photo (the program only clears it). */
public class ImageAdjustment {
}
