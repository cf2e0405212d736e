package solvazo.photo;

import com.drew.imaging.tiff.TiffReader;

import java.util.Comparator;

import unnamed.Distribution4;

class PhotoNameComparator implements Comparator<Photo>
{
	@Override
	public int compare(Photo i1, Photo i2)
	{
		String name1 = (String)i1.getTag(TiffReader.b(""));
		String name2 = (String)i2.getTag(Distribution4.decode(""));

		if(name1 == null) name1 = "";
		if(name2 == null) name2 = "";
		if(name1.equals(name2))
			name1 = name2 = "";
		if(name1.length() == 0 || name2.length() == 0)
		{
			name1 = i1.getName();
			name2 = i2.getName();
		}
		
		return name1.compareToIgnoreCase(name2);
	}
}
