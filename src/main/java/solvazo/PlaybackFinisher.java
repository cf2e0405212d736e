/*
 * A Runnable that reaches the window through task.owner.owner, deselects its play button and then
 * refreshes its preview.
 */
package solvazo;

/** Ends the playback in the window: the play button is released and the preview shows the current photo. */
class PlaybackFinisher implements Runnable {
	final PlaybackTask task;

	PlaybackFinisher(PlaybackTask task) { this.task = task; }

	@Override
	public void run() {
		task.owner.owner.playButton.setSelected(false);
		task.owner.owner.refreshPreview();
	}
}
