/*
 * Runs a file load as a background task: doInBackground disables the owner's OK button, passes the
 * file named in its path field to updateFile, and returns a resource string.
 */
package unnamed;

import java.io.File;

public class FileLoadTask extends BackgroundTask<String, Void> {

    public final FileChooser owner;

    public FileLoadTask(FileChooser owner, String taskName, boolean blockable) {
        super(taskName, blockable);
        this.owner = owner;
    }

    @Override
    public String doInBackground() {
        owner.okButton.setEnabled(false);
        owner.updateFile(new File(owner.pathField.getText()));
        return ResourceKeys.getString("");
    }

    @Override
    public void done() {
    }
}
