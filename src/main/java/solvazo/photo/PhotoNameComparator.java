/*
 * Orders photos by a text tag read from each one, ignoring case. It falls back to the photos' own
 * names when either tag is missing or empty, or when both are equal.
 */
package solvazo.photo;

import com.drew.imaging.tiff.TiffReader;

import java.util.Comparator;

import unnamed.Distribution4;

class PhotoNameComparator implements Comparator<Photo>
{
	@Override
	public int compare(Photo p1, Photo p2)
	{
		String name1 = (String)p1.getTag(TiffReader.b(""));
		String name2 = (String)p2.getTag(Distribution4.decode(""));

		if(name1 == null) name1 = "";
		if(name2 == null) name2 = "";
		// Blanking equal tags forces the name comparison below, so photos with the same tag are
		// still ordered.
		if(name1.equals(name2))
			name1 = name2 = "";
		if(name1.length() == 0 || name2.length() == 0)
		{
			name1 = p1.getName();
			name2 = p2.getName();
		}
		
		return name1.compareToIgnoreCase(name2);
	}
}
