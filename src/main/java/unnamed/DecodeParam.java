/*
 * An ImageReadParam subclass with one shared instance, DEFAULT, created when the class loads.
 */
package unnamed;

import javax.imageio.ImageReadParam;

/** Read parameters of the raw image readers. */
public class DecodeParam extends ImageReadParam {
    public static final DecodeParam DEFAULT = new DecodeParam();
}
