/*
 * Serializable base for one directory node. The constructor stores the root directory, then calls
 * the subclass's collectStrips to fill the shared strips list. Subclasses use the two accept
 * methods to choose which linked directories are followed and kept.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A node of a raw file's directory tree: its root image file directory and the image data strips read from the stream. */
public abstract class IfdNode implements Serializable {
	private static final long serialVersionUID = 1L;

	private final IfdDirectory rootIfd;
	/**
	 * Transient, so it is not serialized; deserialization runs no field initializers, so this
	 * field is null afterwards.
	 */
	protected final transient List<TileStrip> strips = new ArrayList<>();

	protected IfdNode(IfdDirectory rootIfd, ImageSourceStream stream, ImageNodeContext previous) {
		// rootIfd is set first so that collectStrips can already read getRootIfd; that call runs
		// before any subclass field initializer.
		this.rootIfd = rootIfd;
		collectStrips(stream);
	}

	public IfdDirectory getRootIfd() {
		return rootIfd;
	}

	/** Whether an entry that links another directory is followed. */
	public abstract boolean acceptsEntry(IfdDescriptor directory);

	/** Whether a linked directory belongs to this node. */
	public abstract boolean acceptsDirectory(IfdDescriptor directory);

	/** Adds the image data strips of the root directory to {@link #strips}. */
	public abstract void collectStrips(ImageSourceStream stream);
}
