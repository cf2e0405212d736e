/*
 * A Runnable for one playback frame: index picks an entry of task.indexes, and that entry, not
 * index itself, becomes the frame slider's value.
 */
package solvazo;

/** Shows one frame of the playback: moves the frame slider to the photo. */
class PlaybackFrameStep implements Runnable {
	final PlaybackTask task;
	final int index;

	PlaybackFrameStep(PlaybackTask task, int index) {
		this.task = task;
		this.index = index;
	}

	@Override
	public void run() { task.owner.owner.frameSlider.setValue(task.indexes[index]); }
}
