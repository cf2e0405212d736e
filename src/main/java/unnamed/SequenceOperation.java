/*
 * Walks the shared photo list in order and sets type 2 on every photo whose value differs from its
 * predecessor's by more than 0.1.
 */
package unnamed;

import solvazo.SolvaZoMain;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

/** Marks every photo that starts a new value level (a jump of more than a tenth) as keyframe. */
public class SequenceOperation implements Runnable {
	@Override
	public void run() {
		PhotoList l = SolvaZoMain.getInstance().getPhotos();
		for (int i = 1; i < l.size(); i++) {
			Double a = l.get(i - 1).getValue(), b = l.get(i).getValue();
			// A null value on either side of a pair skips that pair.
			if (a != null && b != null && Math.abs(b - a) > 0.1) l.get(i).setType(2);
		}
	}
}
