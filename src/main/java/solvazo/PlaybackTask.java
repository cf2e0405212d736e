package solvazo;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.PlaybackText;

class PlaybackTask extends BackgroundTask<String, Void> {
	final EditRangeListener owner;
	final int startFrame,endFrame;
	final boolean restart;
	final int[] indexes;
	final boolean repeat;
	final int rate;
	
	PlaybackTask(EditRangeListener owner,String label, boolean mayCancel, int startFrame,int endFrame,boolean restart,int[] indexes,boolean repeat,int rate) {
		this.owner = owner;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.restart = restart;
		this.indexes = indexes;
		this.repeat = repeat;
		this.rate = rate;
		super(label,mayCancel);
	}
	
	@Override
	protected void done() {
		Runnable r = new PlaybackFinisher(this);
		SwingUtilities.invokeLater(r);
	}
	
	@Override
	protected String doInBackground() {
		MainFrame.running=false;
		owner.app.playButton.setEnabled(true);
		int i = startFrame;
		if (owner.app.slider.getValue()>startFrame&&owner.app.slider.getValue()<endFrame)
			i = owner.app.slider.getValue();
		do {
			i = restart ? startFrame : 0; // start from the beginning
			while (i<indexes.length&&!Thread.currentThread().isInterrupted()&&!isCancelled()&&(owner.app.isRaw()?
				owner.app.photos().get(indexes[i]).isReady() : owner.app.photos().get(indexes[i]).isLoaded())) {
				final int index = i++;
				Runnable r = new Factory(this,index);
				SwingUtilities.invokeLater(r);
				try {
					Thread.sleep(1000/owner.app.main.frameRate); // wait one frame interval
				} catch (InterruptedException e) {
					return jj2000.j2k.Aux.b("");
				}
			}
			i = startFrame;
		} while (repeat);
		MainFrame.running=true;
		return PlaybackText.decode((Object) "");
	}
}
