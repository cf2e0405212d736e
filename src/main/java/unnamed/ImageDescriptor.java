/*
 * Immutable holder of one path string; ImageNode receives it through setDescriptor.
 */
package unnamed;

/** Names the kind of an image (e.g. the camera model), as a path that per-model settings are looked up by. */
public class ImageDescriptor {
    private final String path;

    public ImageDescriptor(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
