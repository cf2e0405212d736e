package unnamed;

/** Options that filter tasks hand on with the image. */
public class ImageOptions {
}
