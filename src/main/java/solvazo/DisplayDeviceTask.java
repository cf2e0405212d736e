/*
 * When run, shows a message about the given screen: its ID string as the title and its display
 * mode and scale factor as the text.
 */
package solvazo;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;

/** Shows the screen that the main window is on: its name, size, refresh rate and scale. */
class DisplayDeviceTask implements Runnable {
	final CommandAction owner;
	final GraphicsDevice device;

	DisplayDeviceTask(CommandAction owner, GraphicsDevice device) {
		this.owner = owner;
		this.device = device;
	}

	@Override
	public void run() {
		DisplayMode m = device.getDisplayMode();
		// Produces text such as "1920 x 1080, 60 Hz, 32 bit, 1.5x". An unknown refresh rate or a
		// multi-depth mode is printed as the raw number that DisplayMode returns, which is 0 or
		// -1.
		SolvaZoMain.mainFrame.showMessage(device.getIDstring(), m.getWidth() + " x " + m.getHeight() + ", " + m.getRefreshRate()
				+ " Hz, " + m.getBitDepth() + " bit, " + DisplayScale.getInstance().getFactor() + "x");
	}
}
