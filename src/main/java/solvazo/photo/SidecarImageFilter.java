package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;

/**
 * Accepts raw images that have no sidecar file with the same base name next to them,
 * as well as other image files. Hidden files are skipped.
 */
public class SidecarImageFilter extends MyImageFileFilter implements FileFilter
{
	private boolean hasSidecarFile(File f)
	{
		String name;
		File sidecarFile;
		
		name = FileNames.getBaseName(f);
		
		for(int i = 0; i < sidecarExtensions.length; i++)
		{
			sidecarFile = new File(f.getParent()+File.separator+name+"."+sidecarExtensions[i]);
			if(sidecarFile.exists()) return true;
		}
		return false;
	}
	
	public static SidecarImageFilter getInstance()	{ if(instance==null) instance = new SidecarImageFilter(); return instance; }
	private static SidecarImageFilter instance = null;
	
	@Override
	public boolean accept(File f)
	{
		String name, ext;

		name = f.getName();
		if(name.startsWith(".")) return false;

		ext = FileNames.getExtension(f);
		if(rawExtensions.contains(ext))
		{
			if(hasSidecarFile(f)) return false;
			else return true;
		}
		else if(imageExtensions.contains(ext))
			return true;
		
		return false;
	}
}
