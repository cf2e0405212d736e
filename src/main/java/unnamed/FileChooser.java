package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

import solvazo.MainFrame;

/** The folder browser of the main window. */
public class FileChooser extends JFileChooser {
	private static final long serialVersionUID = 1L;
	final MainFrame owner;

	public FileChooser(MainFrame owner) {
		this.owner = owner;
		setFileSelectionMode(DIRECTORIES_ONLY);
		setControlButtonsAreShown(false);
	}

	/** Shows and selects a file. */
	public void select(File f) {
		setCurrentDirectory(f.getAbsoluteFile().getParentFile());
		setSelectedFile(f);
	}

	/** Shows the content of a folder. */
	public void setDirectory(File dir) { setCurrentDirectory(dir); }
}
