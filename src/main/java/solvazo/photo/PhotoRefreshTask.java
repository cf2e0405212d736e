package solvazo.photo;

import solvazo.SolvaZoMain;

class PhotoRefreshTask implements Runnable
{
	@Override
	public void run() { SolvaZoMain.app.getPhotoList().setSelectedRow(3); }

	PhotoRefreshTask(Photo photo) {	this.photo=photo; }

	final Photo photo;
}
