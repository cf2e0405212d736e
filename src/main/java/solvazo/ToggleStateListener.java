/*
 * Reacts to the play button changing state. Turning it on rejects the request when playback is
 * disabled, or when a non-empty sequence is processing or locked, and resets the toggles.
 * Otherwise it marks the owner busy, prepares the run and validates the sequence, then either
 * submits a ProcessStopWorker or switches every play button off. Turning it off disables the
 * preview unless the owner is busy and applies the stopped state. applyState updates labels,
 * refreshes the view, sets playbackActive and always clears the busy flag.
 */
package solvazo;

import com.drew.metadata.Age;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.TaskQueue;
import unnamed.BackgroundTask;
import unnamed.RecordReader;

class ToggleStateListener implements ItemListener {

	@Override
	public void itemStateChanged(ItemEvent ie) {
        
        boolean isSelected = owner.playButton.isSelected();

        if (isSelected == owner.isPlaying())
        	// this can happen because we reconfigure the button without action
            return;
        
        if (isSelected) {
        	
        	if (!SolvaZoMain.isPlaybackEnabled()) {
        		
        		// tell the user what went wrong
                String isRunningBy = (SolvaZoMain.isStandaloneMode() ? RecordReader.decodeString("") : Age.b((Object) ""));
                // The error text embeds the mode-dependent isRunningBy string twice between
                // translated message parts.
                owner.showError(Messages.getString(RecordReader.decodeString("")),
                        Messages.getString(Age.b((Object) ""))
                        + "" + isRunningBy
                        + "" + isRunningBy + ""
                        + Messages.getString(RecordReader.decodeString("")));
                
                // cancel button press
                owner.setPlaying(false);
                owner.playbackBar.getToggleButton().setSelected(false);
                
                // stop setting the selection
        	    return;
        	}
        	
            // A sequence with no photos passes this check even if it reports processing or locked.
            if (owner.getSequence().size() > 0 && (owner.getSequence().isProcessing() || owner.getSequence().isLocked())) {
	            // tell the user what he can do
	            owner.showError(Messages.getString(Age.b((Object) "")),
	                    Messages.getString(RecordReader.decodeString("")));
	            MainFrame.log.warn(Age.b((Object) ""));
	            
	            // cancel button press
	            owner.setPlaying(false);
	            owner.playbackBar.getToggleButton().setSelected(false);
	            
	            // stop setting the selection
	            return;
            }

            // Busy is set before prepareRun; applyState clears it again on the failed-validation
            // path.
            owner.setBusy(true);
            owner.prepareRun();
            
            // check the sequence status and then switch the button states
            int validateOK = owner.getSequence().validateSequence() ? 1 : -1; // true = 1, false = -1
            if (validateOK == 1) {
	            BackgroundTask stopWorker =
	            	new ProcessStopWorker(this,
	                    RecordReader.decodeString(""),
	                    false, isSelected);
	            TaskQueue.getInstance().submit(stopWorker);
            } else if (validateOK == -1) {
	            // deselect all play buttons
	            owner.playButton.setSelected(false);
	            owner.playbackBar.getToggleButton().setSelected(false);
	            owner.secondaryPlaybackBar.getToggleButton().setSelected(false);
	            applyState(false);
            } else {
	            // select all play buttons
	            owner.playButton.setSelected(true);
	            owner.playbackBar.getToggleButton().setSelected(true);
	            owner.secondaryPlaybackBar.getToggleButton().setSelected(true);
	            applyState(isSelected);
            }
        } else {
        	// When playback is switched off, the preview is disabled only if the owner is not
        	// busy, and both bar toggles are deselected after the stopped state is applied.
        	if (!owner.isBusy()) {
	            owner.setPreviewEnabled(false);
            }
	        applyState(isSelected);
	        owner.playbackBar.getToggleButton().setSelected(false);
	        owner.secondaryPlaybackBar.getToggleButton().setSelected(false);
        }
	} 
	
	ToggleStateListener(final MainFrame owner) {
		this.owner = owner;
	}

	/**
	 * Labels are cleared and shown only while selected, so switching on shows three empty labels
	 * until something fills them.
	 */
	final void applyState(boolean isSelected) {
        // set button state
        owner.playLabel.setText(isSelected ?
                Messages.getString(Age.b((Object) "")) :
                Messages.getString(RecordReader.decodeString("")));
        // clear and show/hide the progress and timer labels
        owner.timerLabel.setText("");
        owner.timerLabel.setVisible(isSelected);
        owner.progressLabel.setText("");
        owner.progressLabel.setVisible(isSelected);
        owner.statusLabel.setText("");
        owner.statusLabel.setVisible(isSelected);
        // reset view
        owner.refreshView();
        owner.playbackActive = isSelected;
        // clear the busy state
        owner.setBusy(false);
    }

	final MainFrame owner;

}
