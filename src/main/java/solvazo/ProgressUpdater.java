/*
 * Updates the main frame's preview with delta offset by PhotoTableModel.rowOffset, then repaints
 * the image panel.
 */
package solvazo;

class ProgressUpdater implements Runnable {
		
	@Override
	public void run() {
		SolvaZoMain.mainFrame.getPreview().update(
				delta + PhotoTableModel.rowOffset);
		SolvaZoMain.mainFrame.getImagePanel().repaint();
	}
		
	ProgressUpdater(final SolvaZoMain owner, int delta) {
		this.owner = owner;
		this.delta = delta;
	}
	
	final int delta;
	final SolvaZoMain owner;
	
}
