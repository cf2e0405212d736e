/*
 * Casts its argument to String and returns it unchanged. It also holds the extension sets that
 * ImageFileFilter checks: image and raw types in separate sets, plus a sidecar list.
 */
package solvazo.photo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Holds hidden text; each method hands its text back as it is given. Also the base of the photo file filters: the extensions they know (lower case). */
public class MyImageFileFilter {
    protected static final Set<String> imageExtensions = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "tif", "tiff", "bmp", "gif", "jp2"));
    protected static final Set<String> rawExtensions = new HashSet<>(Arrays.asList("dng", "cr2", "cr3", "nef", "arw", "orf", "raf", "rw2", "pef", "srw"));
    /**
     * Unlike the sets above, this list holds both cases of its one extension.
     */
    protected static final String[] sidecarExtensions = {"xmp", "XMP"};

    public static String getString(Object text) {
        return (String) text;
    }
}
