/*
 * Applies a photo offset to every photo, or only to the selected ones, as a background task. The
 * offset comes from the chosen position minus the table model's offset. When that value falls
 * inside a six-value window starting at Photo.rangeStart, the whole window is applied in turn. A
 * column refresh is queued on the event thread after each offset. Progress is cleared and the view
 * refreshed at the end.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.OffsetText;
import unnamed.PhotoException;

import solvazo.photo.Photo;

class ApplyOffsetTask extends BackgroundTask<String, Void> {
	public @Override
	String doInBackground() {
		// Example: if rangeStart were 10 and position minus offset gave 12, the next check widens
		// the range to 10..15 and six passes run. A value of 20 would leave min and max both 20,
		// giving a single pass.
		int min = position-PhotoTableModel.offset,max = min;
		if (min>=Photo.rangeStart&&min<=Photo.rangeStart+5) {
			min = Photo.rangeStart;
			max = Photo.rangeStart+5;
		}
		try {
			for (int ofs=min;ofs<=max;ofs++) {
				for (int i=0;i<app.photoList.size();i++) {
					// Progress runs from 0 to size-1, so it reaches its maximum on the last photo
					// of each pass.
					app.setProgress(OffsetText.decode(""),Localizer.get(SolvaZoApp.decode("")),i,app.photoList.size()-1);
					if (!selectedOnly)
						app.photoList.get(i).setOffset(ofs);					
					else if (app.photoList.get(i).isSelected())
						app.photoList.get(i).setOffset(ofs);					
				}
				// This is queued per offset, so with the widened range six refreshes are posted,
				// each carrying its own offset.
				SwingUtilities.invokeLater(new ColumnRefreshTask(this,ofs));
			}
		} catch (PhotoException e) {
			// One PhotoException ends all remaining offsets and photos, not only the current one.
			app.log.error(""+e.getMessage());
			app.showMessage(Localizer.get(OffsetText.decode("")),Localizer.get(SolvaZoApp.decode("")));
		}
		// This runs on both the normal and the exception path, so progress is always cleared.
		app.setProgress(OffsetText.decode(""),"",0,0);
		app.refreshView();
		app.updateControls();
		return null;
	}

	ApplyOffsetTask(MainFrame app,String label, boolean mayCancel, int position, boolean selectedOnly) {
		super(label, mayCancel);
		this.app = app;
		this.position = position;
		this.selectedOnly = selectedOnly;
	}
	
	final MainFrame app;
	final int position;
	final boolean selectedOnly;
}
