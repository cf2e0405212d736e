/*
 * Accepts a file only when its extension equals, ignoring case, the text ArrayMath.xorTransform
 * returns on each call.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;

class ExtensionFileFilter implements FileFilter
{
	@Override
	public boolean accept(File f)
	{
		return FileNames.getExtension(f).equalsIgnoreCase(ArrayMath.xorTransform(""));
	}
	
	ExtensionFileFilter(SolvaZoMain owner) { this.owner = owner; }
	final SolvaZoMain owner;
}
