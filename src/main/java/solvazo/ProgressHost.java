/*
 * Runs the main window's folder loads and video encodes on whatever thread calls them, sharing
 * state through the window and a Progress counter. load(File) picks a folder and passes it to the
 * full load, which sorts the folder's image files and runs a PhotoLoadWorker for each in turn.
 * Each file read is counted in progress.done, every photo of the new list then reads the settings
 * file, and the list is published in loaded. encode writes a frame list next to the video and
 * hands it to ProcessRunner.encodeVideo.
 */
package solvazo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

import solvazo.photo.Photo;
import solvazo.photo.PhotoFileFilter;
import solvazo.photo.PhotoList;
import solvazo.photo.ProcessRunner;
import unnamed.FolderSettings;

/**
 * Holds hidden text; each method hands its text back as it is given. Also the owner of the
 * main window's load and encode workers (FileLoadWorker, LoadTask, PhotoLoadWorker, EncodeTask).
 */
public class ProgressHost {
    /**
     * Returns the argument cast to String: null passes through, and any other type throws
     * ClassCastException.
     */
    public static String text(Object text) {
        return (String) text;
    }

    /** Photos read so far by the running load. */
    public static class Progress {
        /**
         * volatile, so a thread polling getDoneCount sees the count that the loading thread
         * writes; it is reset to 0 at the start of each load.
         */
        volatile int done;
        public int getDoneCount() { return done; }
    }

    /**
     * All four names hold the same MainFrame given to the constructor.
     */
    public final MainFrame app, owner, frame, listener;
    public final Progress progress = new Progress();
    /** The list that the last load read. */
    volatile PhotoList loaded;

    public ProgressHost(MainFrame frame) {
        app = owner = this.frame = listener = frame;
    }

    /** The image files of a folder (see PhotoFileFilter) in name order. */
    static File[] photoFiles(File folder) {
        File[] files = folder.listFiles(PhotoFileFilter.getInstance());
        // listFiles returns null when the path is not a readable folder; the empty array lets
        // callers loop without a check.
        if (files == null) return new File[0];
        // Case-insensitive name order, so IMG_2.jpg sorts before img_3.JPG.
        Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return files;
    }

    /** Reads the photos of a folder into a new list, each through a PhotoLoadWorker. */
    public void load(File folder, boolean keepImages, boolean refresh, boolean remember) {
        File[] files = photoFiles(folder);
        PhotoList list = new PhotoList();
        list.setFolder(folder);
        frame.photoLoader = list;
        progress.done = 0;
        // The interrupt flag is checked on each pass, so an interrupt stops the loop after the
        // current photo; the settings step and publishing still run.
        for (int i = 0; i < files.length && !Thread.currentThread().isInterrupted(); i++) {
            new PhotoLoadWorker(this, files[i].getName(), false, files, i, files[i]).run();
            progress.done++;
        }
        // A settings path set on the frame wins; otherwise FolderSettings.FILE_NAME inside the
        // folder is read.
        File saved = frame.getSettingsPath() != null ? new File(frame.getSettingsPath()) : new File(folder, FolderSettings.FILE_NAME);
        for (Photo p : list) p.read(saved);
        loaded = list;
    }

    /** Reads the photos of the folder of a file (or of a folder). */
    public void load(File file) {
        // The absolute path lets a bare name such as a.jpg still yield a parent folder.
        load(file.isDirectory() ? file : file.getAbsoluteFile().getParentFile(), false, false, false);
    }

    /**
     * Encodes the photos start..end (every step-th) of the open sequence into the video file with the
     * outside encoder (setting encoderPath): the list of frames is written beside the video.
     */
    public boolean encode(File video, EncodeTask task, float quality, int start, int end, int step) {
        // Returns false when no encoder path is set, before any file is written.
        if (SolvaZoMain.getExecutablePath().isEmpty()) {
            app.log.error("No encoder set");
            return false;
        }
        // For a video out.mp4 the frame list is out.mp4.txt, with one absolute photo path per
        // line.
        File list = new File(video.getPath() + ".txt");
        try (Writer w = new FileWriter(list)) {
            // Math.max(1, step) keeps a step of zero or less from looping forever. With start 2,
            // end 8 and step 3 it writes photos 2, 5 and 8, stopping early at the end of the list
            // or on cancel.
            for (int i = start; i <= end && i < app.photoList.size() && !task.isCancelled(); i += Math.max(1, step))
                w.write(app.photoList.get(i).getFile().getAbsolutePath() + System.lineSeparator());
        } catch (IOException e) {
            app.log.error("Cannot write " + list, e);
            return false;
        }
        try {
            // Success means the encoder returned 0; a quality below 1 passes true as the third
            // argument.
            return ProcessRunner.encodeVideo(list, false, quality < 1f, 0) == 0;
        } catch (IOException e) {
            app.log.error("Encoder failed", e);
            return false;
        }
    }
}
