/*
 * Plays a range of photos as frames in the background. It first loads the image of each listed
 * row. Then it posts one frame step per index to the event thread, pausing one frame interval
 * between steps. Rounds repeat while repeat is set and the last round reached the end.
 * MainFrame.running is false during playback and set back to true when the loop ends normally. The
 * done method posts a PlaybackFinisher to the event thread.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.PlaybackText;

class PlaybackTask extends BackgroundTask<String, Void> {
	final EditRangeListener owner;
	final int startFrame,endFrame;
	final boolean restart;
	/**
	 * Photo rows to play, in order; the loop index i is a position in this array, not a row.
	 */
	final int[] indexes;
	final boolean repeat;
	final int startFrom;
	
	PlaybackTask(EditRangeListener owner,String label, boolean mayCancel, int startFrame,int endFrame,boolean restart,int[] indexes,boolean repeat,int startFrom) {
		super(label,mayCancel);
		this.owner = owner;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.restart = restart;
		this.indexes = indexes;
		this.repeat = repeat;
		this.startFrom = startFrom;
	}
	
	@Override
	protected void done() {
		Runnable r = new PlaybackFinisher(this);
		SwingUtilities.invokeLater(r);
	}
	
	@Override
	protected String doInBackground() {
		// This flag is only set back to true on the normal exit at the bottom, not on the
		// interrupted return.
		MainFrame.running=false;
		owner.owner.playButton.setEnabled(true);
		int i = startFrame;
		if (owner.owner.slider.getValue()>startFrame&&owner.owner.slider.getValue()<endFrame)
			i = owner.owner.slider.getValue();
		for (int row : indexes) // read the frames' images as Analyze does, before the first frame shows
			if (!isCancelled()) owner.owner.photos().get(row).load(SolvaZoMain.imageLoadMode, SolvaZoMain.imageLoadOptions, true);
		do {
			i = restart ? startFrame : 0; // start from the beginning
			// A frame is shown only when its photo is ready (raw mode) or loaded (otherwise). The
			// first frame that is not ends the round.
			while (i<indexes.length&&!Thread.currentThread().isInterrupted()&&!isCancelled()&&(owner.owner.isRaw()?
				owner.owner.photos().get(indexes[i]).isReady() : owner.owner.photos().get(indexes[i]).isLoaded())) {
				// The index is copied into a final local so the posted step keeps the value it had
				// when posted.
				final int index = i++;
				Runnable r = new PlaybackFrameStep(this,index);
				SwingUtilities.invokeLater(r);
				try {
					// The frame rate must be positive, since zero would throw here. Example: 25
					// frames per second gives 1000/25 = 40 ms per frame.
					Thread.sleep(1000/owner.owner.main.frameRate); // wait one frame interval
				} catch (InterruptedException e) {
					return jj2000.j2k.Aux.b("");
				}
			}
		} while (repeat && i == indexes.length); // a round that stopped early (no image, cancelled) ends the playback
		MainFrame.running=true;
		return PlaybackText.decode((Object) "");
	}
}
