package unnamed;

/** Settings that filter tasks hand on with the image. */
public class ImageSettings {
}
