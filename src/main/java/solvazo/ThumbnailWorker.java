/*
 * Computes brightness and contrast values for each cropped photo on a background thread, loading
 * images on demand and reporting per-photo progress through MainFrame's status. Each cropped
 * region is shrunk, blurred and measured, with a frame update per photo. Cancelling clears these
 * values on every photo.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import unnamed.BackgroundTask;
import unnamed.BlurFilter;
import unnamed.MissingText;
import unnamed.TextCodec;
import solvazo.photo.Photo;

class ThumbnailWorker extends BackgroundTask<String, Void> {
  final MainFrame frame;

  ThumbnailWorker(MainFrame frame, String taskName, boolean cancellable) {
    super(taskName, cancellable);
    this.frame = frame;
  }

  @Override
  protected String doInBackground() {
    // Set when cancellation or an error ends the work early, and picks the final status message.
    boolean aborted = false;
    try {
      try {
        for (int i = 0; i < frame.getPhotos().size(); i++) {
          // Checked before each photo, so a cancel or interrupt stops work between photos.
          if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
            throw new InterruptedException();
          }

          MainFrame.updateStatus(MissingText.decode(""),
                  Messages.decode(TextCodec.decode("")),
                  i, frame.photoList.size());
          Photo photo = frame.getPhotos().get(i);
          BufferedImage bimg = photo.getImage();
          // An image not already in memory is loaded with the application-wide load mode and
          // options.
          if (bimg == null) {
            photo.load(SolvaZoMain.imageLoadMode, SolvaZoMain.imageLoadOptions, false);
            bimg = photo.getImage();
          }
          if (bimg != null) {
            if (photo.getCrop() != null) {
              // Crop bounds are fractions of the image size. For example, left 0.25 and right 0.75
              // on an 800-pixel width give x 200 and width 400.
              bimg = bimg.getSubimage((int) (photo.getCrop().getLeft() * bimg.getWidth()),
                      (int) (photo.getCrop().getTop() * bimg.getHeight()),
                      (int) ((photo.getCrop().getRight() - photo.getCrop().getLeft()) * bimg.getWidth()),
                      (int) ((photo.getCrop().getBottom() - photo.getCrop().getTop()) * bimg.getHeight()));

              bimg = Photo.scale(bimg, 200, 200,
                      RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);

              BlurFilter filter = new BlurFilter(16.0f);
              bimg = filter.filter(bimg, null);

              double mean = frame.computeLuma(bimg);
              double contrast = frame.computeContrast(bimg);

              photo.setMeanLuma((mean * 2.0d));
              photo.setContrast(contrast);
              frame.update();
            }
          }
        }
        frame.progress.getModel().refresh();
      } catch (InterruptedException ex) {
        // Partial results are discarded by clearing the luma and contrast values of every photo,
        // not just the processed ones.
        for (int i = 0; i < frame.getPhotos().size(); i++) {
          Photo photo = frame.getPhotos().get(i);
          photo.setMeanLuma(null);
          photo.setMinLuma(null);
          photo.setContrast(null);
          photo.setMaxLuma(null);
        }
        aborted = true;
      } catch (Throwable ex) {
        MainFrame.LOG.debug(MissingText.decode(""), ex);
        aborted = true;
      }
    } catch (Throwable ex) {
      // Reached only if a catch block itself throws. The status is reset before rethrowing.
      MainFrame.updateStatus(MissingText.decode(""),
              "", 0, 0);
      frame.update();
      throw ex;
    }

    MainFrame.updateStatus(aborted ? TextCodec.decode("") : MissingText.decode(""),
            "", 0, 0);
    frame.update();

    return TextCodec.decode("");
  }

  @Override
  protected void done() {
  }
}
