/*
 * Paints one photo scaled to fit the panel and turned by its orientation, optionally faded, with a
 * white rectangle for the selected crop. showRow takes a Photo from photos, loads a reduced image
 * when none is in memory, and adopts the photo's own CropRegion as selection. refreshSelection
 * maps that region through orientationTransform into the start and end fields. paintComponent
 * recomputes the image box on every paint, and the getLeft, getTop, getViewWidth and getViewHeight
 * getters expose that box for converting panel pixels to unit coordinates.
 */
package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import solvazo.ProgressHost;

/**
 * The preview: shows the photo of a table row fitted into the panel, and the crop selection that
 * SelectionMouseListener and SelectionDragListener draw on it (coordinates in parts 0..1 of the image,
 * orientation as in EXIF 1..8).
 */
public class PhotoView extends JPanel {
	private static final long serialVersionUID = 1L;

	public final ProgressHost owner;
	public PhotoList photos;
	public boolean enabled = true, dragging;
	public double startX, startY, endX = 1, endY = 1;
	/**
	 * These are updated only by paintComponent, so before the first paint they describe a 1x1 box
	 * at 0,0.
	 */
	public int imageLeft, imageTop, imageWidth = 1, imageHeight = 1;
	public int orientation = 1;
	/** The crop region being edited, or null. */
	public CropRegion selection;
	public int selectedIndex = -1;
	private BufferedImage image;
	private float fade = 1f;

	public PhotoView(ProgressHost owner) {
		this.owner = owner;
		setBackground(new Color(30, 30, 30));
		addMouseListener(new SelectionMouseListener(this));
		addMouseMotionListener(new SelectionDragListener(this));
	}

	/** Shows the photo of the frame slider's row again; callers pass a refresh level (1), not a row. */
	public void update(int level) { refresh(level); }
	/** Shows the photo of a row (its image is read if not loaded yet). */
	public void showRow(int row) {
		if (photos == null || row < 0 || row >= photos.size()) {
			reset();
			return;
		}
		Photo p = photos.get(row);
		// Mode 1 with 4 loads a quarter-size image. keep set means a loaded image is not read
		// again.
		if (p.getImage() == null) p.load(1, 4, true);
		image = p.getImage();
		selectedIndex = row;
		// A missing orientation (0) is treated as 1.
		orientation = Math.max(1, p.getMetadata().getRotation());
		// This is the photo's own object, so setting the selection flag here reaches the photo; a
		// later setBounds on the photo replaces that object.
		selection = p.getCropRegion();
		refreshSelection();
		repaint();
	}
	/** Shows the photo of the frame slider's row again; callers pass a refresh level (1, 2), not a row. */
	public void refresh(int level) { owner.frame.refreshPreview(); }

	/** The rows selected in the main window's table. */
	public int[] getSelectedRows() { return owner.frame.photoTable.getSelectedRows(); }

	/** Shows no photo. */
	public void reset() {
		image = null;
		selection = null;
		selectedIndex = -1;
		startX = startY = 0;
		endX = endY = 1;
		repaint();
	}

	/** How strongly the photo shows (0..1). */
	public void setFade(float fade) {
		// Clamped to 0..1, so for example 1.5 shows as 1.
		this.fade = Math.max(0, Math.min(1, fade));
		repaint();
	}

	/** Takes the selection's corners from the crop region being edited. */
	public void refreshSelection() {
		// Without a selected region the rectangle spans the whole image, 0,0 to 1,1.
		if (selection == null || !selection.isSelected()) {
			startX = startY = 0;
			endX = endY = 1;
		} else {
			Point2D a = orientationTransform().transform(new Point2D.Double(selection.getLeft(), selection.getTop()), null);
			Point2D b = orientationTransform().transform(new Point2D.Double(selection.getRight(), selection.getBottom()), null);
			// Turning can swap the corners, so min and max put start at the top left again.
			startX = Math.min(a.getX(), b.getX());
			startY = Math.min(a.getY(), b.getY());
			endX = Math.max(a.getX(), b.getX());
			endY = Math.max(a.getY(), b.getY());
		}
	}

	/** Maps parts 0..1 of the image to parts of the preview, which shows the photo turned by its EXIF orientation. */
	AffineTransform orientationTransform() {
		// Each row is one orientation, 1 to 8, written as m00 m01 m02 m10 m11 m12 in unit
		// coordinates. Row 1 is the identity. Row 6 maps a point to (1 - y, x), so the top left
		// corner 0,0 lands at 1,0.
		double[][] m = { { 1, 0, 0, 0, 1, 0 }, { -1, 0, 1, 0, 1, 0 }, { -1, 0, 1, 0, -1, 1 }, { 1, 0, 0, 0, -1, 1 },
				{ 0, 1, 0, 1, 0, 0 }, { 0, -1, 1, 1, 0, 0 }, { 0, -1, 1, -1, 0, 1 }, { 0, 1, 0, -1, 0, 1 } };
		// Values above 8 use row 8; values below 1 would fail here, which showRow prevents by
		// raising 0 to 1.
		double[] t = m[Math.min(8, orientation) - 1];
		// AffineTransform takes its matrix column by column, hence the reordering of the row-major
		// entries.
		return new AffineTransform(t[0], t[3], t[1], t[4], t[2], t[5]);
	}

	public double getLeft() { return imageLeft; }
	public double getTop() { return imageTop; }
	public double getViewWidth() { return imageWidth; }
	public double getViewHeight() { return imageHeight; }

	@Override
	protected void paintComponent(Graphics g0) {
		super.paintComponent(g0);
		if (image == null) return;
		Graphics2D g = (Graphics2D) g0.create();
		// Orientations 5..8 swap the axes, so the fit uses the image's height as width and its
		// width as height.
		int w = orientation > 4 ? image.getHeight() : image.getWidth(), h = orientation > 4 ? image.getWidth() : image.getHeight();
		// Example: an 800x600 panel and a 4000x3000 image at orientation 6 give w = 3000 and h =
		// 4000, so f = min(0.267, 0.15) = 0.15, a 450x600 box and imageLeft = 175.
		double f = Math.min(getWidth() / (double) w, getHeight() / (double) h);
		imageWidth = Math.max(1, (int) (w * f));
		imageHeight = Math.max(1, (int) (h * f));
		imageLeft = (getWidth() - imageWidth) / 2;
		imageTop = (getHeight() - imageHeight) / 2;
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fade));
		// Read right to left: image pixels go to the unit square, are turned in unit space,
		// stretched to the box, then moved to its corner. Changing the order would turn the image
		// about the wrong point.
		AffineTransform t = AffineTransform.getTranslateInstance(imageLeft, imageTop);
		t.scale(imageWidth, imageHeight);
		t.concatenate(orientationTransform());
		t.scale(1.0 / image.getWidth(), 1.0 / image.getHeight());
		g.drawImage(image, t, null);
		if (selection != null && selection.isSelected()) {
			g.setColor(Color.WHITE);
			g.drawRect(imageLeft + (int) (startX * imageWidth), imageTop + (int) (startY * imageHeight),
					(int) ((endX - startX) * imageWidth), (int) ((endY - startY) * imageHeight));
		}
		// The composite and hints were set on a copy, so disposing it keeps them from reaching the
		// shared Graphics.
		g.dispose();
	}
}
