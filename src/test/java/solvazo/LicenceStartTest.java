/*
 * Starts the whole program three times against a loopback HTTP server that answers with a version
 * line. A settings file points the program to an executable converter at version 1.5.0 and to that
 * server as updateUrl. The update dialog must appear only when the served version is newer, and
 * each start counts as finished once the memory monitor timer runs. With no valid licence, the
 * export and apply actions must each show a refusal dialog. The program is then closed and the
 * server stopped.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import unnamed.UpdateDialog;

/** The start's update check against versions served on loopback, and the licence refusals of the started program (run under Xvfb). */
class LicenceStartTest {
	@TempDir
	Path dir;
	/**
	 * Written by the test thread and read by the server's handler thread.
	 */
	volatile String served;

	@Test
	void updateDialogOnlyForNewerVersionAndGuardedJobsRefuse() throws Exception {
		// Port 0 takes any free port, and the URL below is built from the port actually assigned.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/versions", x -> {
			// Sends the current served text in ISO-8859-1, with its exact byte length as the
			// content length.
			byte[] b = served.getBytes("ISO-8859-1");
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		File converter = dir.resolve("converter").toFile(), settings = dir.resolve("settings.properties").toFile();
		converter.createNewFile();
		converter.setExecutable(true);
		Properties p = new Properties();
		p.setProperty("dngConverterPath", converter.getPath());
		// 1.5.0 is the installed version that the served one is compared with.
		p.setProperty("dngConverterVersion", "1.5.0");
		p.setProperty("updateUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/versions");
		try (OutputStream out = new FileOutputStream(settings)) {
			p.store(out, null);
		}
		System.setProperty("solvazo.settings", settings.getPath());
		try {
			// As text, "1.10.0" sorts before "1.5.0", so showing the dialog for it means the parts
			// are compared as numbers. "1.5.0" is equal, and "" gives no version at all.
			for (String latest : new String[] {"1.10.0", "1.5.0", ""}) {
				served = "dng=" + latest;
				SwingUtilities.invokeAndWait(() -> SolvaZoMain.start(new String[0]));
				MainFrame f = SolvaZoMain.mainFrame;
				boolean shown = false;
				// Polls for up to 10 s. Any showing UpdateDialog is recorded and disposed later
				// with invokeLater.
				for (int i = 0; i < 100 && !f.memoryHost.timer.isRunning(); i++, Thread.sleep(100))
					for (Window w : Window.getWindows())
						if (w instanceof UpdateDialog && w.isShowing()) {
							shown = true;
							SwingUtilities.invokeLater(w::dispose);
						}
				assertTrue(f.memoryHost.timer.isRunning(), "continueStartup() ran");
				assertEquals(latest.equals("1.10.0"), shown, latest);
			}
			MainFrame f = SolvaZoMain.mainFrame;
			assertFalse(SolvaZoMain.license.isValid());
			for (ActionListener job : new ActionListener[] {new ExportActionListener(f), new ExportAllActionListener(f), new ApplyActionListener(f)}) {
				// Fired with invokeLater so this thread stays free to find and close the modal
				// refusal.
				SwingUtilities.invokeLater(() -> job.actionPerformed(null));
				JOptionPane refusal = null;
				for (int i = 0; i < 100 && refusal == null; i++, Thread.sleep(50))
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
							refusal = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				assertNotNull(refusal, job.getClass().getSimpleName());
				// The message must equal the translated text that LongArrayText produces from an
				// empty array.
				assertEquals(Localizer.translate(new unnamed.LongArrayText(new long[] {}).toString()), refusal.getMessage());
				SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(refusal)::dispose);
			}
			SwingUtilities.invokeAndWait(() -> SolvaZoMain.getInstance().onClose());
		} finally {
			server.stop(0);
			// updateUrl is static, so it is cleared for later tests.
			SolvaZoMain.updateUrl = "";
		}
	}
}
