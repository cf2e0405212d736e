/*
 * Immutable request whose one public final field is the wanted ImageInfo.
 */
package unnamed;

/** What is asked of a decoder: an image of the given description. */
public class ImageRequest {
    public final ImageInfo info;

    public ImageRequest(ImageInfo info) {
        this.info = info;
    }
}
