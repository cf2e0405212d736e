/*
 * Serializable base for entries whose subclasses supply the file string, equality, hashing and
 * selectability.
 */
package unnamed;

import java.io.Serializable;

public abstract class FileEntry implements Serializable
{
	public FileEntry()
	{
	}

	public abstract String getFile();
	public abstract boolean equals( Object obj );
	public abstract int hashCode();
	public abstract boolean isSelectable();
}
