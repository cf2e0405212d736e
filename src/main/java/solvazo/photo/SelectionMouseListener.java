/*
 * mousePressed records the start corner as a fraction from 0 to 1 of the drawing area, and a
 * double click resets every photo's crop. mouseReleased records the end corner and maps both
 * corners from the displayed orientation back to the photo's own axes. It then either drops a
 * too-small selection or writes the corners into a CropRegion. The corner fields and dragging live
 * on the PhotoView and are shared with SelectionDragListener, so a press must set the start before
 * drags and the release use it. Each change ends with app.updateSelection on the view's photos.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import solvazo.Localizer;

import unnamed.CropOptionText;
import unnamed.CropPromptText;
import unnamed.Dialogs;

// Listens for mouse presses and releases to mark the crop selection area on the photo view
class SelectionMouseListener extends MouseAdapter
{
	@Override
	public void mouseReleased(MouseEvent e)
	{
		// dragging is cleared before any early return, so a rejected release still ends the drag.
		view.dragging = false;

		if(view.photos == null || view.photos.size() == 0)
			return;
		if(view.owner.app.isBusy()) return;
		
		if(!view.enabled)
			return;

		if(view.selection == null || view.selectedIndex < 0)
			return;
		Photo photo = view.photos.get(view.selectedIndex);

		// The end point is mapped as in mousePressed and then clamped to 0 to 1.
		if(view.orientation > 4)
		{
			view.endX = (e.getX() - view.getLeft())/view.getViewWidth();
			view.endY = (e.getY() - view.getTop())/view.getViewHeight();
		}
		else
		{
			view.endX = (float)(e.getX() - view.imageLeft)/view.imageWidth;
			view.endY = (float)(e.getY() - view.imageTop)/view.imageHeight;
		}

		if(view.endX > 1.0) view.endX = 1.0;
		if(view.endY > 1.0) view.endY = 1.0;
		if(view.endX < 0.0) view.endX = 0.0;
		if(view.endY < 0.0) view.endY = 0.0;

		double x1,y1,x2,y2;
		x1=view.startX; y1=view.startY;
		x2=view.endX; y2=view.endY;
		
		// Orientations 2 to 8 undo the display transform: 2 mirrors x, 3 mirrors both axes, 4
		// mirrors y, and 5 to 8 swap the axes with optional mirroring. Example: orientation 6 with
		// a start of 0.2,0.7 gives x1 0.7 and y1 0.8.
		if(view.orientation == 2)
		{
			x1 = 1.0-x1;
			x2 = 1.0-x2;
		}
		if(view.orientation == 3)
		{
			x1 = 1.0-x1;
			x2 = 1.0-x2;
			y1 = 1.0-y1;
			y2 = 1.0-y2;
		}
		if(view.orientation == 4)
		{
			y1 = 1.0-y1;
			y2 = 1.0-y2;
		}
		if(view.orientation == 5)
		{
			x1 = view.startY;  y1 = view.startX;
			x2 = view.endY; y2 = view.endX;
		}
		if(view.orientation == 6)
		{
			x1 = view.startY;  y1 = 1.0-view.startX;
			x2 = view.endY; y2 = 1.0-view.endX;
		}
		if(view.orientation == 7)
		{
			x1 = 1.0-view.startY;  y1 = 1.0-view.startX;
			x2 = 1.0-view.endY; y2 = 1.0-view.endX;
		}
		if(view.orientation == 8)
		{
			x1 = 1.0-view.startY;  y1 = view.startX;
			x2 = 1.0-view.endY; y2 = view.endX;
		}

		if(x1 > 1.0) x1 = 1.0;
		if(y1 > 1.0) y1 = 1.0;
		if(x1 < 0.0) x1 = 0.0;
		if(y1 < 0.0) y1 = 0.0;
		if(x2 > 1.0) x2 = 1.0;
		if(y2 > 1.0) y2 = 1.0;
		if(x2 < 0.0) x2 = 0.0;
		if(y2 < 0.0) y2 = 0.0;

		// Acts only when a selection already exists or the pointer moved, so a plain click on an
		// uncropped photo changes nothing.
		if(photo.getCropRegion().isSelected() || x2 != x1 || y2 != y1)
		{
			// A side shorter than 20 pixels of the shown image counts as too small. Example:
			// imageWidth 500 with x from 0.30 to 0.33 gives 15 pixels.
			if(Math.abs(x1-x2)*view.imageWidth < 20 || Math.abs(y1-y2)*view.imageHeight < 20)
			{
				view.repaint();
				// Remove selection only with ctrl or shift is pressed as well
				if(!(e.isControlDown() || e.isShiftDown()) || !photo.getCropRegion().isSelected())
					return;
				photo.getCropRegion().setSelected(false);
				view.refreshSelection();
			}
			else
			{
				// Ordering the corners puts the smaller values in x1 and y1 whichever way the drag
				// went.
				if(x1 > x2) { double tn = x1; x1=x2; x2=tn; }
				if(y1 > y2) { double tn = y1; y1=y2; y2=tn; }
			
				CropRegion target = photo.getCropRegion();
				// With one selected photo and no crop yet, the user picks the shared active crop
				// (choice 0) or this photo's own crop (choice 1). Any other result cancels.
				if(view.photos.getSelectedCount() == 1 && !photo.getCropRegion().isSelected())
				{
					int choice = Dialogs.showOptions(view.owner.app, ""+Localizer.get(CropPromptText.decode(""))+"",
							Localizer.get(CropOptionText.decode("")),
							JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
							null, new String[] {Localizer.get(CropPromptText.decode("")),
											Localizer.get(CropOptionText.decode(""))},
							Localizer.get(CropPromptText.decode("")));
					if(choice == 0)
						target = view.photos.getActiveCrop();
					else if(choice != 1)
					{
						// No choice
						view.repaint();
						return;
					}
				}

				target.setX1((float)x1); target.setY1((float)y1);
				target.setX2((float)x2); target.setY2((float)y2);
				target.setSelected(true);
			}
			// Runs both after a selection is cleared and after one is set.
			view.owner.app.updateSelection(true, view.photos);
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		if(view.photos == null || view.photos.size() == 0)
			return;
		if(view.owner.app.isBusy()) return;
		
		if(!view.enabled)
			return;

		if(view.selection == null || view.selectedIndex < 0)
			return;
		// dragging is set only after every check has passed.
		view.dragging = true;

		if(view.owner.app.getTable().getSelectedRowCount() <= 0)
			view.owner.app.getTable().getSelectionModel().setSelectionInterval(0, 0);
		
		// Register double-click as unselect - select entire image
		if(e.getClickCount() == 2)
		{
			// Resets the crop of every photo, not only the shown one. The start point below is
			// still recorded afterwards.
			for(int i = 0; i < view.photos.size(); i++)
			{
				view.photos.get(i).getCropRegion().reset();
				view.repaint();
			}
			view.owner.app.updateSelection(true, view.photos);
		}
		
		// Register the starting point of a mouse drag
		if(view.orientation > 4)
		{
			view.startX = (e.getX() - view.getLeft())/view.getViewWidth();
			view.startY = (e.getY() - view.getTop())/view.getViewHeight();
		}
		else
		{
			view.startX = (float)(e.getX() - view.imageLeft)/view.imageWidth;
			view.startY = (float)(e.getY() - view.imageTop)/view.imageHeight;
		}

		if(view.startX > 1.0) view.startX = 1.0;
		if(view.startY > 1.0) view.startY = 1.0;
		if(view.startX < 0.0) view.startX = 0.0;
		if(view.startY < 0.0) view.startY = 0.0;

		// With end equal to start, a release without movement gives x1 equal to x2 and y1 equal to
		// y2, and a drag starts from a zero-size rectangle.
		view.endX = view.startX;
		view.endY = view.startY;
	}

	SelectionMouseListener(PhotoView view) { this.view = view; }
	
	final PhotoView view;
}
