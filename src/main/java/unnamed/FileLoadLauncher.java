/*
 * Wraps a file in a FileLoadWorker and submits it to the shared TaskQueue instance.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

public class FileLoadLauncher {
   public static void runLoadInBackground(File file) {
      SwingWorker worker = new FileLoadWorker(file);
      TaskQueue.getInstance().submit(worker);
   }
}
