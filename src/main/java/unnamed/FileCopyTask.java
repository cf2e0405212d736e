/*
 * Runnable that writes one photo's image into a target directory under the photo's own file name,
 * using the supplied saver; an IOException from saving is printed and not rethrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import solvazo.photo.Photo;

public class FileCopyTask implements Runnable {
    public final AsyncImageSaver writer;
    public final Photo source;
    public final ImageBatchProcessor context;
    public final File targetDirectory;

    public FileCopyTask(final ImageBatchProcessor context, final Photo source, final AsyncImageSaver writer, final File targetDirectory) {
        this.context = context;
        this.source = source;
        this.writer = writer;
        this.targetDirectory = targetDirectory;
    }

    @Override
    public void run() {
        String overwrite = ValidationException.decode("");
        final String group = FileNames.getGroup(this.source.getFile());
        if (group.startsWith(NameDecoder.decode(""))) {
            overwrite = ValidationException.decode("");
        }
        try {
            // The destination is the target directory path, the platform separator and the source
            // file's name, so photos with the same name from different folders get the same
            // destination path.
            this.writer.save(this.source.getImage(), new File(this.targetDirectory.getPath() + File.separator + this.source.getFile().getName()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
