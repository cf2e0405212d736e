/*
 * Draws the crop rectangle live while the mouse drags over a PhotoView. It keeps the corners in
 * the view's startX, startY, endX and endY fields, which SelectionMouseListener also sets, as
 * fractions from 0 to 1 of the drawing area. Each event uses XOR painting to erase the rectangle
 * at the stored corners and then draw it at the new pointer position. Orientation values above 4
 * measure against the view's full area; all others measure against the image bounds.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.DisplayScale;

class SelectionDragListener extends MouseMotionAdapter
{
	@Override
	public void mouseDragged(MouseEvent e)
	{
		if(view.photos == null || view.photos.size() == 0)
			return;
		if(!view.enabled)
			return;
		if(view.owner.app.isBusy()) return;
		// Makes sure at least one table row is selected before a selection is drawn.
		if(view.owner.app.getTable().getSelectedRowCount() <= 0)
			view.owner.app.getTable().getSelectionModel().setSelectionInterval(0, 0);
		double x,y,w,h;
		// When the stored corners span the whole area (0,0 to 1,1), the start point is taken from
		// this event instead.
		if(view.startX == 0.0 && view.startY == 0.0 && view.endX == 1.0 && view.endY == 1.0)
		{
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
		}

		// Clamping keeps the start inside 0 to 1 even when the pointer lies outside the image.
		if(view.startX > 1.0) view.startX = 1.0;
		if(view.startY > 1.0) view.startY = 1.0;
		if(view.startX < 0.0) view.startX = 0.0;
		if(view.startY < 0.0) view.startY = 0.0;

		Graphics2D g = (Graphics2D)view.getGraphics();
		
		// In XOR mode, drawing the same rectangle twice restores the pixels beneath it.
		g.setXORMode(Color.LIGHT_GRAY);
		
		Stroke previousStroke = g.getStroke();
		// Dashed line whose width, miter limit, 3-on 6-off dash pattern and phase are all scaled
		// for the display. Here 2 and 0 are BasicStroke.CAP_SQUARE and JOIN_MITER.
		Stroke dashedStroke = new BasicStroke(DisplayScale.getInstance().scaleStroke(2f, 0.5f), 2, 0,
							DisplayScale.getInstance().scale(2f),
							new float[] {DisplayScale.getInstance().scale(3f), DisplayScale.getInstance().scale(6f)},
							DisplayScale.getInstance().scale(2f));
		g.setStroke(dashedStroke);

		/* In XOR mode, the first pass erases the rectangle at the previously stored
		  coordinates and the second pass draws it at the new mouse position.
		 */
		for(int pass = 0; pass < 2; pass++)
		{
			x=y=h=w=0.0;
		
			switch(pass)
			{
			case 0:
				x = view.startX;  y = view.startY;
				w=(view.endX-view.startX); h=(view.endY-view.startY); break;
			case 1:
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

				// Width or height turns negative when the pointer moves left of or above the
				// start.
				w = view.endX - view.startX;
				h = view.endY - view.startY;
				
				x = view.startX; y= view.startY;
				break;
			}
			
			int xi,yi,wi,hi;
			if(view.orientation > 4)
			{
				// Example: a view width of 400 and x of 0.25 give xi 100.
				xi = (int)(view.getViewWidth()*x);
				yi = (int)(view.getViewHeight()*y);
				wi = (int)(view.getViewWidth()*w);
				hi = (int)(view.getViewHeight()*h);
			}
			else
			{
				xi = (int)(view.imageWidth*x);
				yi = (int)(view.imageHeight*y);
				wi = (int)(view.imageWidth*w);
				hi = (int)(view.imageHeight*h);
			}
			
			// Must not draw rect with negative width or height
			if(wi < 0)
			{
				// Example: xi 100 with wi -40 becomes xi 60 and wi 40, the same rectangle drawn
				// from its other corner.
				xi=xi+wi;
				wi = -wi;
			}
			if(hi < 0)
			{
				yi=yi+hi;
				hi = -hi;
			}
			
			try {
				if(view.orientation > 4)
					g.drawRect(xi+(int)view.getLeft(), yi+(int)view.getTop(), wi, hi);
				else
					g.drawRect(xi+view.imageLeft, yi+view.imageTop, wi, hi);
			} catch(Throwable th) {}
		}

		g.setStroke(previousStroke);
	}

	SelectionDragListener(PhotoView view) { this.view = view; }
	final PhotoView view;
}
