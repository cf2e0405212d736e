/*
 * Converts one image file in the background through the owner's Converter, then rescans the folder
 * views and waits about a second before finishing. done then runs on the event thread: it rescans
 * both choosers of the copy dialog, clears the status line and hides its bar, and sets the frame
 * state. The constructor only stores the options, and they go unchanged to Converter.convert.
 */
package solvazo;

import com.twelvemonkeys.util.CollectionUtil;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.StringDecoderAlt;

class ImageConvertWorker extends BackgroundTask<String, Void> {
    final boolean overwrite;
    final MainFrame owner;
    final boolean keepMetadata;
    final File inputFile;
    final File outputFile;
    final boolean embedPreview;

    ImageConvertWorker(MainFrame owner, String taskName, boolean cancellable, File inputFile, File outputFile, boolean embedPreview, boolean keepMetadata, boolean overwrite) {
        super(taskName, cancellable);
        this.owner = owner;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.embedPreview = embedPreview;
        this.keepMetadata = keepMetadata;
        this.overwrite = overwrite;
    }

    @Override
    protected String doInBackground() {

        owner.converter.convert(inputFile, outputFile, embedPreview, keepMetadata, overwrite);

        owner.refreshFiles();

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
        }

        return StringDecoderAlt.decode("");
    }

    @Override
    protected void done() {

        MainFrame.fileBrowser.getSourceChooser().rescanCurrentDirectory();
        MainFrame.fileBrowser.getTargetChooser().rescanCurrentDirectory();
        MainFrame.updateStatus(CollectionUtil.b(""), "", 0, 0);

        owner.setFrameState( 4 );
    }

}
