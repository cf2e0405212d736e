package solvazo;

import javax.swing.SwingWorker;

import unnamed.InitTexts;
import unnamed.InitResultTexts;
import unnamed.FileChooser;

class InitWorker extends SwingWorker<String, Void> {
		
	@Override
	protected void done() {
		// this code is executed when the worker is finished
		owner.toolbar.openButton.setEnabled(true);
		owner.toolbar.importButton.setEnabled(true);
		owner.installBrowser();
		MainFrame.log.debug(InitTexts.decode(""));
	}
	
	@Override
	protected String doInBackground() {
		// this code is executed in another thread (SwingWorker)
		MainFrame.fileChooser = new FileChooser(owner);
		return InitResultTexts.decode("");
	}
		
	InitWorker(final MainFrame owner) {
		this.owner = owner;
	}
	
	final MainFrame owner;
}
