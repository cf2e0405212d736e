package solvazo;

class PhotoSelectTask implements Runnable
{
	@Override
	public void run()
	{
		SolvaZoMain.app.getPhotoList().setSelectedRow(index);
		SolvaZoMain.app.refresh();
	}
	
	PhotoSelectTask(SolvaZoMain gu, int i) { guru=gu; index=i;	}
	
	final SolvaZoMain guru;
	final int index;
}
