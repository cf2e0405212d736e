/*
 * Handles the play action. In range mode it works out a start row and an end row from the table
 * selection and submits a PlaybackTask to the TaskQueue; otherwise it just toggles playback on the
 * owner.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.PlaybackTexts;
import unnamed.TaskQueue;

public class EditRangeListener implements ActionListener {

	public EditRangeListener(MainFrame owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
        final int modifiers = evt.getModifiers();
        if (owner.rangeModeButton.isSelected()) {
            // A click while playback runs is ignored rather than starting a second task.
            if (owner.isPlaybackRunning()) {
                return;
            }
            int[] selection = owner.photoTable.getSelectedRows();
            // With fewer than two rows selected in the photo table, the preview's selection is
            // used instead.
            if (selection.length < 2) {
                selection = owner.getPreview().getSelectedRows();
            }
            if (selection.length == 0) {
                return; // no row to play
            }
            // shortcut key or shift with every row selected
            final boolean isAllSelected =
                    ((modifiers & Toolkit.getDefaultToolkit().
                                  getMenuShortcutKeyMaskEx()) != 0 ||
                    (modifiers & ActionEvent.SHIFT_MASK) != 0) &&
                    selection.length == owner.getRowView().getRowCount();
            // Example: with all 5 rows selected and Shift held, playback starts at the slider
            // position; otherwise it starts at the first selected row.
            final int startAt = isAllSelected ? owner.frameSlider.getValue() :
                selection[0];
            // endAt is the last model row unless more than one row is selected; in that case it is
            // the last selected row.
            int endAt = owner.photoTable.getModel().getRowCount() - 1;
            if (selection.length > 1)
                endAt = selection[selection.length-1];
            final int startFrom = owner.frameSlider.getValue();
            final boolean multipleSelection =
                owner.photoTable.getSelectedRowCount() > 1;
            owner.playbackTask = new PlaybackTask(
                    this,
                    PlaybackTexts.decode(""),
                            true, startAt, endAt, isAllSelected,
                            selection, multipleSelection,
                            startFrom);
            TaskQueue.getInstance().submit(owner.playbackTask);
        }
        else {
            owner.togglePlayback();
        }
    }
	
	final MainFrame owner;

}
