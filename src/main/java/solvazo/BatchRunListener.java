package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeModel;
import unnamed.LongArrayText;

class BatchRunListener implements ActionListener {
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		// run batch processing on the selected folder if both checks pass
		if (SolvaZoMain.exifTool.isConfigured() && SolvaZoMain.exifTool.isAvailable()) {
	        owner.batchProcessor.process(((FileTreeModel) owner.fileTree.getUI()).getSelectedFile(), true, true, false);
	        return;
		}
		// otherwise tell the user
        owner.showMessageDialog(Messages.getString(new LongArrayText(new long[]{}).toString()), null, true);
    } 
	
	BatchRunListener(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
