/*
 * Every photo in the shared instance's list is reset to DEFAULT_TYPE in one pass, whatever its
 * type was before.
 */
package unnamed;

import solvazo.SolvaZoMain;
import solvazo.photo.Photo;

/** Makes every photo of the sequence an ordinary one again (no keyframes or pinned photos). */
public class AlternateSequenceOperation implements Runnable {
	@Override
	public void run() {
		for (Photo p : SolvaZoMain.getInstance().getPhotos()) p.setType(Photo.DEFAULT_TYPE);
	}
}
