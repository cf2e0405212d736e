/*
 * Modal or non-modal dialog with an options summary label on top, the path list in the middle and
 * Import and Cancel buttons below. Import closes the dialog and appends each chosen path that is
 * not yet a photo. It then refreshes the main frame's photos and queues an import task.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import solvazo.DisplayScale;
import solvazo.Localizer;
import solvazo.MainFrame;
import solvazo.SolvaZoMain;
import solvazo.photo.Photo;

/**
 * Lists files kept for import into the open sequence, all chosen at first. Import adds the chosen
 * files that are not in the sequence yet; an ImportWorker then reads every photo again.
 */
public class ImportFilesDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	public final JList<String> list;

	public ImportFilesDialog(Frame owner, boolean modal, String[] files, String[] options) {
		super(owner, Localizer.get("Import files"), modal);
		list = new JList<>(files);
		// Selects every row, so pressing Import without changes takes all files.
		list.setSelectionInterval(0, files.length - 1);
		JButton ok = new JButton(Localizer.get("Import")), cancel = new JButton(Localizer.get("Cancel"));
		ok.addActionListener(e -> importFiles());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JLabel(String.join(", ", options)), BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(DisplayScale.getInstance().scale(500), DisplayScale.getInstance().scale(300));
	}

	void importFiles() {
		dispose();
		MainFrame f = SolvaZoMain.mainFrame;
		loop: for (String name : list.getSelectedValuesList()) {
			File file = new File(name);
			// Duplicates are found by File.equals, which compares paths as written, not resolved
			// files.
			for (Photo p : f.photoList) if (p.getFile().equals(file)) continue loop;
			Photo p = new Photo(file);
			// A photo's index is the list size before it is added, so new photos are numbered on
			// from the existing ones.
			p.init(f.photoList.size(), false, true);
			f.photoList.add(p);
		}
		// setPhotos runs once, after all additions.
		f.setPhotos(f.photoList);
		TaskQueue.getInstance().submit(new ImportWorker(new TableModelHolder(f), Localizer.get("Import"), true));
	}
}
