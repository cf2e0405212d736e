/*
 * Selects the row at the stored index in the application's photo list, then refreshes the
 * application.
 */
package solvazo;

class PhotoSelectTask implements Runnable
{
	@Override
	public void run()
	{
		SolvaZoMain.app.getPhotoList().setSelectedRow(index);
		SolvaZoMain.app.refresh();
	}
	
	PhotoSelectTask(SolvaZoMain owner, int index) { this.owner=owner; this.index=index;	}
	
	final SolvaZoMain owner;
	final int index;
}
