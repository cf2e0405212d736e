package solvazo.photo;

import java.util.Comparator;

/**
 * Orders photos by file name, ignoring case.
 */
class PhotoFileNameComparator implements Comparator<Photo> {
	@Override
	public int compare(Photo p1, Photo p2) {
		return p1.getName().compareToIgnoreCase(p2.getName());
	}
}
