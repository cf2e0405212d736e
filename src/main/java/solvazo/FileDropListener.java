/*
 * Handles files dropped on the window. Every drop is accepted as a copy. For each flavor that
 * carries a Java file list, the file tree is pointed at the first directory in that list; plain
 * files are ignored. A failure reading one flavor is printed and the next flavor is tried. The
 * drop is always reported as complete. The drag callbacks do nothing.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.List;

class FileDropListener implements DropTargetListener {
	FileDropListener(MainFrame app) {
		this.app = app;
	}
	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
	}

	@Override
	public void dragExit(DropTargetEvent dte) {
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void drop(DropTargetDropEvent dtde) {
		dtde.acceptDrop(DnDConstants.ACTION_COPY);
		Transferable transferable = dtde.getTransferable();
		DataFlavor[] flavors = transferable.getTransferDataFlavors();
		for (DataFlavor flavor : flavors) {
			try {
				if (flavor.isFlavorJavaFileListType()) {
					List<File> files = (List<File>) transferable.getTransferData(flavor);
					for (File file : files) {
						// Only the first directory counts; the break leaves the file loop but not
						// the flavor loop.
						if (file.isDirectory()) {
							app.fileTree.setDirectory(file);
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reported as successful even when no directory was found or reading failed.
		dtde.dropComplete(true);
	}
	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {
	}
	final MainFrame app;
}
