/*
 * skipAtom moves the image stream to an absolute offset; an IOException from the seek reaches the
 * caller.
 */
package unnamed;

import java.io.IOException;

/** A step of an atom (box) parser: positions the stream where the atom's content starts. */
public class AtomBase {
    public void skipAtom(ImageSourceStream iis, long offset) throws IOException {
        iis.seek(offset);
    }
}
