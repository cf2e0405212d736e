/*
 * Selects the row that holds the stored photo in the application's photo list, found by indexOf.
 */
package solvazo.photo;

import solvazo.SolvaZoMain;

class PhotoRefreshTask implements Runnable
{
	@Override
	public void run() { SolvaZoMain.app.getPhotoList().setSelectedRow(SolvaZoMain.app.getPhotoList().indexOf(photo)); }

	PhotoRefreshTask(Photo photo) {	this.photo=photo; }

	final Photo photo;
}
