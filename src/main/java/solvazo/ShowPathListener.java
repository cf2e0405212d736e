/*
 * Shows the path and name of the file selected in the owner's file tree as an HTML message; the
 * tree's UI object must be a FileTreeModel for the cast to succeed.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.FileTreeModel;
import unnamed.PathTexts;

class ShowPathListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent ae) {
	    File dir = ((FileTreeModel) owner.fileTree.getUI()).getSelectedFile();
	    owner.showHtmlMessage(PathTexts.decode(""),
                "<html><b>Path:</b> " + dir.getPath() + "" +
                dir.getName() + "");
	} 
	
	ShowPathListener(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
