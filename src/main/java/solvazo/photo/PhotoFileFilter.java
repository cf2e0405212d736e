/*
 * Accepts files whose names do not start with a dot and whose extension is in the inherited
 * imageExtensions set. It can also require a case-sensitive name prefix. getInstance lazily builds
 * one shared filter with no prefix.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;

public class PhotoFileFilter extends MyImageFileFilter implements FileFilter
{
	public static PhotoFileFilter getInstance()	{ if(instance==null) instance = new PhotoFileFilter(null); return instance; }
	
	@Override
	public boolean accept(File f)
	{
		String name, ext;

		name = f.getName();
		if(name.startsWith(".")) return false;
		// A null prefix lets any name through.
		if(prefix != null && !name.startsWith(prefix)) return false;

		ext = FileNames.getExtension(f);
		if(imageExtensions.contains(ext))
			return true;

		return false;
	}

	public PhotoFileFilter(String inputPrefix) { prefix = inputPrefix; }

	private static PhotoFileFilter instance = null;
	private String prefix = null;
}
