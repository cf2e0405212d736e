/*
 * Leaves the drawing to the dialog: super.paintComponent paints the background first, then
 * paintPreview draws into this panel.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

/** Draws the preview of the time-slice dialog. */
public class PreviewPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	final TimelapseDialog dialog;

	public PreviewPanel(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		dialog.paintPreview(g, this);
	}
}
