/*
 * Polls every two seconds for an interface file under the data path and queues a render task on
 * the app's render queue for each valid record line in it. Lines that start with a marker string
 * are version headers, and a header that lacks the interface version stops reading. After reading,
 * the file is deleted so its tasks run once. A failed delete, a version error or a read error
 * shows a message and ends the thread.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.InterfaceText;
import unnamed.LicenseInfoParser;
import unnamed.RecordReader;

/**
 * Watches the base path for SolvaZo/LRTInterface.txt and launches the render tasks listed in it
 */
class InterfaceWatcher extends Thread {

	@Override
	public void run() {
		// basePath is copied from SolvaZoMain.dataPath when the watcher is constructed, so a later
		// change there is not seen.
		File interfaceFile = new File(basePath + File.separator + "SolvaZo" + File.separator + "LRTInterface.txt");
		MainFrame.logger.debug("Checking for render tasks in: " + interfaceFile.getPath());

		while (true) {
			if (interfaceFile.exists()) {
				MainFrame.logger.debug(InterfaceText.decode(""));
				try {
					FileInputStream fstream = new FileInputStream(interfaceFile);
					DataInputStream in = new DataInputStream(fstream);
					BufferedReader br = new BufferedReader(new InputStreamReader(in));
					String strLine;
					//noinspection UnusedAssignment
					boolean pair = false;
					boolean error = false;
					while ((strLine = br.readLine()) != null) {
						// Reset on each line so the flag from one record does not carry over to
						// the next.
						pair = false;
						if (!strLine.startsWith(RecordReader.decodeString(""))) {
							//First field contains the directory path
							String[] fields = LicenseInfoParser.split(strLine, InterfaceText.decode(""));
							//Check if flag set
							if (fields[2].equals(RecordReader.decodeString("")))
								pair = true;
							File renderDir = new File(fields[0]);
							// A bad directory skips only this record; the remaining lines are
							// still read.
							if (!renderDir.exists() || !renderDir.isDirectory()) {
								MainFrame.logger.debug("Got wrong or non existing directory from Lightroom: " + renderDir.getPath());
								continue;
							}
							MainFrame.logger.debug("Launching render Task for: " + renderDir.getPath());
							String jpgPrefix = fields[1].replaceAll(InterfaceText.decode(""), RecordReader.decodeString(""));
							app.renderQueue.addTask(renderDir, pair, false, jpgPrefix);
						} else if (!strLine.contains("" + SolvaZoMain.interfaceVersion)) {
							//We got invalid interface version, bail..
							error = true;
							break;
						}
					} // while continue reading lines
					br.close();
					in.close();
					fstream.close();
					// Deleting the file marks its tasks as taken; if it stayed, the next poll
					// would queue the same tasks again.
					boolean deleted = interfaceFile.delete();
					if (!deleted) {
						//We cannot process next task as we can't delete old interface file
						MainFrame.logger.debug("Could not delete interface file: " + interfaceFile.getPath());
						app.showMessage(Localizer.get(InterfaceText.decode("")), Localizer.get(RecordReader.decodeString("")) + interfaceFile.getPath());
						break;
					}
					else if (error) {
						MainFrame.logger.debug(InterfaceText.decode(""));
						app.showMessage(Localizer.get(RecordReader.decodeString("")), Localizer.get(InterfaceText.decode("")));
						break;
					}
				} catch (IOException e) {
					MainFrame.logger.error("Error reading interface file: " + e.getMessage());
					app.showMessage(Localizer.get(RecordReader.decodeString("")), Localizer.get("") + interfaceFile.getPath());
					break;
				}
			}

			try {
				// An interrupt only wakes the thread early and is logged; polling goes on, so only
				// the break statements end the loop.
				sleep(2000);
			} catch (InterruptedException e) {
				MainFrame.logger.info(InterfaceText.decode(""));
				//And ignore the interrupt
			}
		} // while (true) loop forever
	}

	public InterfaceWatcher(MainFrame app) {
		super();
		this.app = app;
	}

	final MainFrame app;
	final String basePath = SolvaZoMain.dataPath;
}
