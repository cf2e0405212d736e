/*
 * Lets the user pick a folder of images and blends a chosen range of them into one composite
 * picture, where each frame adds a band of pixels placed further along the chosen axis. loadFolder
 * reads the sorted file list and takes the size, EXIF text and ICC profile from the first file,
 * then starts a background preview task. The range, edge, fade and frame-count controls feed
 * updateSummary, which turns slider percentages into file indexes, a frame count and a pixel step.
 * buildImage uses those fields to pick evenly spaced files, cut each into a strip, optionally fade
 * its leading edge and paint it over the first frame; saveImage runs it at full size and writes
 * the file with a colour profile. applySettings queues the render as a job and stores the choices
 * as static preferences, and chooseFolder can repeat load-and-queue for several folders.
 */
package unnamed;

import com.drew.lang.StreamUtil;
import com.twelvemonkeys.image.PixelizeOp;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;

/**
 * Dialog whose state lives in shared fields. sourceFolder null means no folder is loaded and keeps
 * the generate button disabled, and imageSize null means the first file could not be measured.
 * frameCount, startPoint, endPoint, frameStep and stepSize are valid only after updateSummary has
 * run against the current sliders. sourceFiles is sorted in place both at load time and at every
 * build, so its order follows the reverse-order box of the latest build.
 */
public class TimelapseDialog extends JDialog {

    // how many frames to take from the sequence
    public int frameCount = 0;

    // the files (indexes in name order) the frames are taken from: startPoint up to, not including, endPoint
    int startPoint, endPoint;

    // pixel width of each frame's slice
    public int frameStep = 0;

    // the selected source folder
    public File sourceFolder = null;

    // The list of source files in the selected folder
    public File[] sourceFiles = null;

    // pixel offset where the first slice starts
    public int stepSize = 0;


    /**
     * The preview worker last started; startImageTask cancels it before replacing it, and
     * cancelAndHide cancels it when the dialog closes.
     */
    BackgroundTask imageTask;
    // used to allow cancellation of image processing
    boolean running;
    /**
     * Holds the progress bar and the progress cancel button; kept hidden until a preview build
     * starts reporting frames and hidden again when that build ends.
     */
    JPanel progressPanel;
    /**
     * In preview builds its maximum is set to frameCount and its value to the current frame
     * number, and both go back to zero once the last frame is drawn.
     */
    JProgressBar progressBar;
    // The default directory for the file chooser
    public File defaultFolder;

    private JPanel edgePanel;
    private JLabel startEdgeValueLabel;

    private JLabel endEdgeValueLabel;

    /**
     * Selected means the strips are cut across the width and offset left to right; otherwise they
     * run along the height. The edge sliders and the step are measured against the dimension this
     * choice picks.
     */
    private JRadioButton horizontalRadio;


    private JCheckBox optionCheckBox;
    private JLabel fadeTitleLabel;
    private JLabel frameCountTitleLabel;
    /**
     * When selected, saveImage looks for a numbered file name instead of using an output path that
     * already exists.
     */
    private JCheckBox autoNumberBox;

    // references to the parent application
    public solvazo.MainFrame app = null;

    private JLabel sizeTitleLabel;

    private JLabel startValueLabel;

    private JLabel endValueLabel;

    private JLabel fadeValueLabel;

    /**
     * Reverses the name order that buildImage sorts the files into, so the file range and the
     * strip order start from the last name.
     */
    private JCheckBox reverseOrderBox;

    private JLabel frameCountValueLabel;


    // loads the source images at the requested size
    public PreviewLoader thumbnailLoader = new PreviewLoader();

    // the output file path
    private JTextField outputField;

    // queues the render job
    private JButton generateButton;

    private JLabel countTitleLabel;

    private JTextField sourceField;

    private JButton browseButton;

    private JButton saveButton;
    private JLabel rangeTitleLabel;


    // the dimensions of the source images, also used for the output image
    public Dimension imageSize;

    private JLabel infoLabel;

    // The folder selection dialog
    public FolderChooserDialog folderChooser = null;
    /**
     * Shows the width and height of the first file, set in loadFolder.
     */
    private JLabel sizeLabel;

    // size of the preview panel
    public final int previewWidth = solvazo.DisplayScale.getInstance().scale(450, 0.5f);
    /**
     * Both preview sizes come from DisplayScale, so the panel size set in the constructor and the
     * box paintPreview fills are the same scaled 450 by 300.
     */
    public final int previewHeight = solvazo.DisplayScale.getInstance().scale(300, 0.5f);

    // The preview image
    public BufferedImage previewImage;

    private JLabel countLabel;
    private JLabel stepTitleLabel;
    private JLabel frameStepLabel;
    private JLabel optionsLabel;
    /**
     * Painted through paintPreview at the fixed size the constructor sets.
     */
    JPanel previewPanel;

    private JLabel folderLabel;
    private JLabel outputTitleLabel;
    private JPanel rangePanel;

    private JLabel edgeTitleLabel;

    private JPanel sourcePanel;
    private JPanel settingsPanel;
    private JPanel frameCountPanel;
    private JPanel fadePanel;
    private JButton cancelButton;


    // length of the fade at each slice edge, in percent of a slice
    JSlider fadeSlider;
    // start edge of the slices, in percent of the image
    JSlider startEdgeSlider;
    // the total # of frames to render
    private JSlider frameCountSlider;
    // start of the used range of files, in percent
    JSlider startSlider;
    // end of the used range of files, in percent
    JSlider endSlider;
    // end edge of the slices, in percent of the image
    JSlider endEdgeSlider;
    private JRadioButton verticalRadio;

    /**
     * Profile read from the first source file when a folder loads; saveImage writes its bytes to a
     * temporary file so the writer can embed it.
     */
    ICC_Profile iccProfile = null;

    /**
     * The step buttons move the frame-count slider; the pairs below move the fade, start, end and
     * the two edge sliders by 1, 5 or 10.
     */
    private JButton prevStepButton;
    private JButton nextStepButton;
    private JButton prevFadeButton;
    private JButton nextFadeButton;
    private JButton prevEndButton;
    private JButton nextEndButton;
    private JButton prevStartButton;
    private JButton nextStartButton;
    private JButton prevStartEdgeButton;
    private JButton nextStartEdgeButton;
    private JButton prevEndEdgeButton;
    private JButton nextEndEdgeButton;

    /**
     * Loads one folder. It lists the matching image files and sorts them, and if the first file
     * gives a size it fills the size, source, output and info fields, reads the colour profile,
     * starts a preview and enables the controls. A folder with no matches, or an unreadable first
     * file, ends in resetState. updateSummary runs at the end of every path, so the derived range
     * and frame count follow the new file count.
     */
    private void loadFolder(File selectedFile) {

        // Stored before the checks so the folder is recorded even when loading fails; resetState
        // then sets it back to null.
        sourceFolder = selectedFile;

        app.logger.debug(PixelizeOp.b(""));

        // only accept the folder if it contains at least one match
        if (sourceFolder != null &&
                (sourceFiles = sourceFolder.listFiles(solvazo.photo.ImageFileFilter.getInstance())).length > 0) {
            // Files compare by their abstract path names, so the first element is the first name
            // in order, and the size, EXIF text and profile of the whole sequence are taken from
            // that one file.
            Arrays.sort(sourceFiles); // the first file in name order gives the size and EXIF text

            // Get the dimensions of the first file
            imageSize = ImageUtil.readDimensions(sourceFiles[0]);
            // Every later step needs the first file's dimensions, so a failure here clears state
            // at once instead of leaving half-filled labels.
            if (imageSize == null) {
                resetState();
                updateSummary();
                return;
            }
            // Both numbers come from the first file only; the other files are later resized to
            // this size in buildImage.
            sizeLabel.setText(imageSize.width + "" + imageSize.height + "");

            // The full path of the loaded folder is shown; resetState empties the field again.
            sourceField.setText(sourceFolder.getPath());

            // The extension is lowercased before the check, so the match ignores case; the result
            // only picks the suffix added to the output name.
            boolean extensionMatch = FileNameUtil.getExtension(sourceFiles[0]).toLowerCase().contains(StreamUtil.b(""));

            // output name is derived from the folder name
            String outputName = sourceFolder.getName() + "" + (extensionMatch ? "" : "");
            // When the folder name starts with the tested prefix, the first four characters are
            // cut from the output name.
            if (outputName.startsWith(PixelizeOp.b("")))
                outputName = outputName.substring(4, outputName.length());


            // The output goes into the parent of the source folder, beside it rather than inside
            // it. Because listFiles only lists the folder's direct children, a saved result is not
            // picked up as a source frame when the same folder is loaded again.
            outputField.setText(selectedFile.getParentFile().getPath() + File.separator + outputName);
            // Caps the frame-count slider at 200 or at the file count, whichever is smaller: 350
            // files give a maximum of 200, and 48 files give 48.
            if (sourceFiles.length > 200)
                frameCountSlider.setMaximum(200);
            else
                frameCountSlider.setMaximum(sourceFiles.length);
            // EXIF text is read from the first file only.
            String exifString = ExifTextReader.getInstance().readInfo("" + sourceFiles[0].getPath() + "");
            // Windows line breaks are replaced so the EXIF text fits a single-line label, and the
            // result is trimmed.
            exifString = exifString.replace("\r\n", StreamUtil.b("")).trim();

            infoLabel.setText("" + exifString + "");

            // A missing or unreadable profile is logged but does not stop loading; when iccProfile
            // is null, saveImage skips the temporary profile file.
            try {
                iccProfile = IccProfileReader.readProfile(sourceFiles[0]);
                if (iccProfile == null)
                    app.logger.error(PixelizeOp.b(""));
            } catch (Exception ex) {
                app.logger.error("" + ex);
            }

            // The preview starts before the controls are enabled and before the summary below is
            // refreshed.
            startImageTask();

            // This also re-enables browse, because setControlsEnabled includes browseButton in its
            // list.
            setControlsEnabled(true);
        } else resetState();

        updateSummary();

    }

    /**
     * Moves the fade slider down by a step chosen from the event's modifiers: 1 by default, 5 when
     * the platform menu-shortcut key is held, 10 with Shift. The shortcut check comes first, so
     * holding both gives 5. JSlider clamps the new value to its range, so repeated clicks stop at
     * the minimum.
     */
    final void decrementFade(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        // setValue fires the slider's change listeners only when the value actually changes; that
        // is how the labels follow button clicks.
        fadeSlider.setValue(fadeSlider.getValue() - mod);
    }

    /**
     * Puts the dialog back into its no-folder state: it updates the status bar and log, disables
     * the controls and clears every derived label and path.
     */
    public void resetState() {

        // reset controls to off state
        app.setStatus(solvazo.Localizer.get(StreamUtil.b("")), solvazo.Localizer.get(PixelizeOp.b("")));
        // Logged at debug level only; the status bar above is what the user sees.
        app.logger.debug(StreamUtil.b(""));
        // setControlsEnabled(false) also disables browse, so the next line must come after it to
        // leave the user a way to pick another folder.
        setControlsEnabled(false);
        browseButton.setEnabled(true);
        // With sourceFiles and imageSize null, updateSummary takes its no-folder branch and
        // buildImage returns null at once.
        sourceFiles = null;
        imageSize = null;
        sourceField.setText("");
        sizeLabel.setText(PixelizeOp.b(""));
        countLabel.setText(StreamUtil.b(""));
        frameStepLabel.setText(PixelizeOp.b(""));
        outputField.setText("");
        // A null sourceFolder is what keeps the generate button disabled after the next
        // updateSummary.
        sourceFolder = null;
    }


    // Saves the resulting image to the configured file location
    public File saveImage(File[] sourceFiles) {

        // Renders the composite at the full size of the first source image and writes it to the
        // path in the output field, returning the written file or null on any failure. The build
        // uses the non-preview path, so progress goes to the main window, and an interrupt of the
        // calling thread abandons the result. Every exception is caught and logged here, including
        // one caused by a missing imageSize, so callers only need to check for null.
        BufferedImage image = null;

        try {
            // Read from the output field as typed; loadFolder fills it, and the user may edit it.
            File outputFile = new File(outputField.getText());

            // Uses the stored full dimensions rather than the preview size, so the output matches
            // the source resolution.
            image = buildImage(sourceFiles, false, imageSize.width, imageSize.height);

            // A null build comes from no files, a zero size, a failed first load or an interrupt;
            // nothing is written in those cases.
            if (image == null) {
                app.logger.debug(StreamUtil.b(""));
                return null;
            }

            // Numbering happens only when the box is selected and the chosen path already exists.
            if (this.autoNumberBox.isSelected()) {

                int count = 1;
                // Tries counters 1, 2, 3 and so on until a name is free. For example, if out.jpg
                // and the name with counter 1 both exist, the loop stops at counter 2.
                while (outputFile.exists()) {

                    // Each pass starts again from the field's text, so each counter replaces the
                    // previous one instead of being added to the last numbered name.
                    outputFile = new File(outputField.getText());

                    // The formatted counter goes between the base name and the extension, so the
                    // extension, and with it the image format, stays the same.
                    outputFile = new File(outputFile.getParent() + File.separator + FileNameUtil.getBaseName(outputFile)
                            + "" + String.format(PixelizeOp.b(""), count++) + "" + FileNameUtil.getExtension(outputFile));


                }
            }

            // Only an output whose extension contains the tested text gets the source profile; any
            // other output is written with the application's default profile file.
            boolean useEmbeddedProfile = FileNameUtil.getExtension(outputFile).contains(StreamUtil.b(""));

            try {
                app.logger.debug("" + image.getWidth() + "" + image.getHeight());

                // Stays null when the sources had no profile; a matching output is then written
                // with a null profile file.
                File iccfile = null;

                if (iccProfile != null) {
                    // The profile goes to a fixed file in the application's temporary folder. The
                    // old file is deleted first so bytes from an earlier, longer profile cannot
                    // remain.
                    iccfile = new File(SolvaZoMain.getTempFolder() + File.separator + "");

                    if (iccfile.exists()) iccfile.delete();

                    // Writing the profile can fail without stopping the save: the stack trace is
                    // printed, and the file object is still handed to the writer.
                    try {
                        FileOutputStream output = new FileOutputStream(iccfile);
                        byte[] data = iccProfile.getData();
                        output.write(data);
                        output.close();
                        app.logger.debug("" + iccfile.getPath());
                    } catch (Exception ez) {
                        ez.printStackTrace();
                    }
                }
                // Write the render to disk
                if (ImageUtil.writeImage(image, useEmbeddedProfile, useEmbeddedProfile ? iccfile : app.defaultProfileFile, outputFile, app.logger)) {
                    // writeImage reports success as a boolean, and only a true result leads to
                    // returning the file.
                    app.logger.info("" + outputFile.getPath());
                } else {
                    app.logger.error(PixelizeOp.b(""));
                    return null;
                }
                return outputFile;
            } catch (IOException i) {
                // An IOException from the write block is logged as an error; other throwables
                // reach the outer catch and are logged at debug level.
                app.logger.error(StreamUtil.b(""), i);
            }
        } catch (Throwable t) {
            app.logger.debug(PixelizeOp.b(""), t);
        }

        // Reached after either catch, so every failure comes back to the caller as null.
        return null;
    }

    /**
     * Moves the end of the file range up by 1, 5 with the menu-shortcut key, or 10 with Shift; the
     * slider stops at its maximum of 100.
     */
    final void incrementEnd(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        endSlider.setValue(endSlider.getValue() + mod);
    }



    /**
     * Paints the preview box: a dark fill, then the preview image (or a placeholder with a margin)
     * scaled to fit with its aspect ratio kept and centred, then a darker one-pixel frame. For a
     * 6000×4000 image in a 450×300 box the ratio is 0.6667. The width step gives 450×300, the
     * height step leaves that unchanged, and the image is drawn 449×299 at (1,1).
     */
    final void paintPreview(Graphics g, JPanel p) {
        Graphics2D g2 = (Graphics2D) g;
        // Uses the fixed preview dimensions rather than the panel's current size, matching the
        // fixed size the constructor sets on the panel.
        int width = previewWidth;
        int height = previewHeight;

        g2.setColor(new Color(60, 60, 60));
        g2.fillRect(0, 0, width, height);

        // Fraction of each side kept free around the image; zero for a real preview, so the
        // preview fills the box.
        float zoom = 0.0f;

        BufferedImage image = previewImage;

        if (previewImage == null) {
            image = solvazo.SolvaZoMain.getPlaceholderImage();
            // The placeholder keeps a 10% margin: in a 450×300 box it may use only 405×270.
            zoom = 0.10f;
        }

        // Starts from the image's natural size, so an image smaller than the box is drawn at its
        // own size and never enlarged.
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        // Height divided by width: a width multiplied by it gives the matching height, and a
        // height divided by it gives the width.
        float aspectRatio = (float) image.getHeight() /
                (float) image.getWidth();

        // Fits the width first; the comparison is done in float because width times zoom is a
        // float.
        if (imageWidth > width - width * zoom) {
            imageWidth = width - (int) (width * zoom);
            imageHeight = (int) (imageWidth * aspectRatio);
        }
        // Runs after the width step, so an image that is still too tall is shrunk again by height,
        // and its width follows from the ratio.
        if (imageHeight > height - height * zoom) {
            imageHeight = height - (int) (height * zoom);
            imageWidth = (int) (imageHeight / aspectRatio);
        }

        // Centred in the box, offset by one pixel and drawn one pixel shorter in each direction.
        if (image != null)
            g2.drawImage(image, width / 2 - imageWidth / 2 + 1, height / 2 - imageHeight / 2 + 1,
                    imageWidth - 1, imageHeight - 1, this);

        // Drawn last so the border stays visible on top of the image.
        g2.setColor(new Color(30, 30, 30));
        g2.drawRect(0, 0, width - 1, height - 1);

    }


    // Enables or disables the settings controls
    private void setControlsEnabled(boolean enabled) {
        // Switches the setting controls and their labels together. browseButton is in the list
        // too, so a caller that disables the controls must re-enable browse if browsing should
        // stay possible.
        saveButton.setEnabled(enabled);
        frameCountTitleLabel.setEnabled(enabled);
        frameCountValueLabel.setEnabled(enabled);
        optionsLabel.setEnabled(enabled);
        fadeTitleLabel.setEnabled(enabled);
        fadeValueLabel.setEnabled(enabled);
        edgeTitleLabel.setEnabled(enabled);
        endEdgeValueLabel.setEnabled(enabled);
        startEdgeValueLabel.setEnabled(enabled);
        startValueLabel.setEnabled(enabled);
        this.endValueLabel.setEnabled(enabled);
        rangeTitleLabel.setEnabled(enabled);

        frameCountSlider.setEnabled(enabled);
        prevStepButton.setEnabled(enabled);
        nextStepButton.setEnabled(enabled);
        nextFadeButton.setEnabled(enabled);
        prevFadeButton.setEnabled(enabled);
        prevStartButton.setEnabled(enabled);
        nextStartButton.setEnabled(enabled);
        prevEndButton.setEnabled(enabled);
        nextEndButton.setEnabled(enabled);
        prevStartEdgeButton.setEnabled(enabled);
        nextStartEdgeButton.setEnabled(enabled);
        prevEndEdgeButton.setEnabled(enabled);
        nextEndEdgeButton.setEnabled(enabled);
        fadeSlider.setEnabled(enabled);
        startSlider.setEnabled(enabled);
        endSlider.setEnabled(enabled);
        startEdgeSlider.setEnabled(enabled);
        endEdgeSlider.setEnabled(enabled);

        horizontalRadio.setEnabled(enabled);
        verticalRadio.setEnabled(enabled);
        reverseOrderBox.setEnabled(enabled);

        generateButton.setEnabled(enabled);
        optionCheckBox.setEnabled(enabled);
        autoNumberBox.setEnabled(enabled);
        browseButton.setEnabled(enabled);
    }

    // Builds the image of the specified dimensions using the configured parameters
    // If 'preview' is true, progress is shown in the dialog's progress bar

    public BufferedImage buildImage(File[] sourceFiles, boolean preview, int imageWidth, int imageHeight) {
        // Builds the composite. For each of frameCount frames it picks a file evenly spread across
        // startPoint..endPoint, loads it at the requested size and paints a strip of it onto the
        // image of the first frame. Strip i starts i steps past the start edge and runs to the far
        // side of the image, so each later strip covers the tail of the one before, and frame i
        // stays visible only from its own start to the next strip's start. Returns null on empty
        // input, a zero size, a failed first load or an interruption.
        if (sourceFiles == null || sourceFiles.length == 0)
            return null;

        // sort files
        if (reverseOrderBox.isSelected())
            Arrays.sort(sourceFiles, Collections.reverseOrder());
        else
            Arrays.sort(sourceFiles);

        // The first loaded frame becomes this canvas, and every later strip is painted onto it.
        BufferedImage finalImage = null;
        // Holds the current frame from the second frame on. It is null during the first pass, so
        // the strip-drawing block below is skipped for the first frame.
        BufferedImage tempImage = null;
        // Created once from the canvas and released after the loop.
        Graphics2D g2 = null;

        // Checked after sorting, so even a zero size leaves the array sorted.
        if (imageHeight == 0 || imageWidth == 0)
            return null;

        // update the length
        updateSummary();


        // full resolution builds report their progress in the main window
        if (!preview)
            solvazo.MainFrame.showProgress(StreamUtil.b(""),
                    solvazo.Localizer.get(PixelizeOp.b("")) + "", 0, frameCount);

        // Iterates over frameCount as set by the updateSummary call above; with a frame count of
        // zero the loop body never runs.
        for (int i = 0; i < frameCount; i++) {
            // Workers are cancelled with interruption, so each frame starts by checking the
            // interrupt flag; an interrupted build returns null rather than a partial picture.
            if (Thread.currentThread().isInterrupted()) {
                finalImage = null;
                break;
            }

            // Preview builds report in the dialog's own bar and in the main window; full builds
            // use only the main window's progress display.
            if (preview) {
                progressPanel.setVisible(true);
                progressBar.setMaximum(frameCount);
                // increments the progress bar

                progressBar.setValue(i + 1);
                app.setProgress(i + 1, frameCount);
            } else
                solvazo.MainFrame.showProgress(StreamUtil.b(""),
                        solvazo.Localizer.get(PixelizeOp.b("")) + "", i + 1, frameCount);


            // take the input files from start to end point and space them evenly across
            int fileIndex = startPoint;
            // Spreads the frames evenly from startPoint to the last file before endPoint,
            // multiplying before dividing so the integer result keeps its precision. With
            // startPoint 30, endPoint 90 and 5 frames the indexes are 30, 44, 59, 74 and 89; a
            // single frame uses startPoint.
            if (frameCount > 1)
                fileIndex = startPoint + (endPoint - 1 - startPoint) * i / (frameCount - 1);

            // Keeps the index inside the array when the range reaches or passes the last file.
            if (fileIndex >= sourceFiles.length - 1)
                fileIndex = sourceFiles.length - 1;

            // The array was sorted at the top of this method, so indexes follow name order, or
            // reverse name order when that box is selected.
            File f = sourceFiles[fileIndex];

            try {
                // Only the first frame takes this branch: the image it loads becomes the canvas,
                // and g2 is created from it once.
                if (finalImage == null) {
                    // resize the input file based on the scale
                    finalImage = thumbnailLoader.load(f, imageWidth, imageHeight, !preview);
                    // Without a first frame there is no canvas, so the whole build stops with
                    // null.
                    if (finalImage == null) {
                        return null;
                    }
                    // Loaded images are forced to exactly the requested size, so strip coordinates
                    // computed from that size match the pixels.
                    if (finalImage.getWidth() != imageWidth || finalImage.getHeight() != imageHeight)
                        finalImage = solvazo.photo.Photo.resize(finalImage, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);

                    // This Graphics2D paints every later strip onto the canvas.
                    g2 = finalImage.createGraphics();

                } else {

                    // Later frames load at the same requested size; passing !preview lets the
                    // loader treat full-size and preview loads differently.
                    tempImage = thumbnailLoader.load(f, imageWidth, imageHeight, !preview);
                    // Copying into an ARGB image gives the frame an alpha channel, which the DstIn
                    // fade below needs to write into; copyImage passes null through.
                    tempImage = copyImage(tempImage);

                    // The resize runs only on a loaded image, so a null frame is skipped by the
                    // drawing check below.
                    if (tempImage != null)
                        if (tempImage.getWidth() != imageWidth || tempImage.getHeight() != imageHeight)
                            tempImage = solvazo.photo.Photo.resize(tempImage, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);

                }
            } catch (IOException i1) {
                // A frame that fails to load is logged, and the loop goes on to the next frame.
                app.logger.error("" + f.getPath(), i1);
            }


            // Skipped on the first pass, when only the canvas exists.
            if (tempImage != null) {

                // the pixel start and end of the content of the image
                boolean flipAxis = horizontalRadio.isSelected();

                // Start edge in pixels along the strip axis. The next line is the distance from
                // the end edge to the far side, so the visible area below equals the end edge
                // minus the start edge. For a 6000-pixel width with edges at 10 and 90 both values
                // are 600, the visible area is 4800, and with 8 frames the step is 600, so frame 3
                // starts at 3 × 600 + 600 = 2400.
                int horizontalEdge = flipAxis ? imageWidth * startEdgeSlider.getValue() / 100 : imageHeight * startEdgeSlider.getValue() / 100;
                int verticalEdge = flipAxis ? imageWidth - (imageWidth * endEdgeSlider.getValue() / 100) : imageHeight - (imageHeight * endEdgeSlider.getValue() / 100);
                // total area available for subsampling the increments

                int visibleArea = (flipAxis ? imageWidth : imageHeight) - horizontalEdge - verticalEdge;
                // used to subsample the image by frame index

                // we have starting edge, ending edge and total; need to divide equally across frame count

                int step = visibleArea / frameCount;
                // Pixel where this frame's strip begins along the chosen axis.
                int start = i * step + horizontalEdge;

                // The strip runs from its start to the far side of the image, not just one step
                // wide. getSubimage shares its pixels with tempImage, so the fade below also
                // changes tempImage.
                BufferedImage subImage = horizontalRadio.isSelected() ?
                        tempImage.getSubimage(start, 0, imageWidth - start, imageHeight)
                        : tempImage.getSubimage(0, start, imageWidth, imageHeight - start);

                // add an alpha to the thumbnail as setup
                if (step > 1 && fadeSlider.getValue() > 1) {
                    // Reached only when a strip is wider than one pixel and the fade is above 1,
                    // so a fade of 0 or 1 gives hard edges. The gradient runs from fully
                    // transparent at the strip's start to opaque after step × fade / 100 pixels: a
                    // 600-pixel step at fade 50 fades over 300 pixels. Past that point the paint
                    // keeps its last colour, so the rest of the strip stays opaque.
                    Graphics2D g2d = subImage.createGraphics();

                    // Two stops, one at each end of the gradient line.
                    float[] stop = {0.0f, 1.00f};

                    // Under DstIn only the alpha of these colours matters; their black colour
                    // never reaches the image.
                    Color[] rainbowGradient = {new Color(0, 0, 0, 0), new Color(0, 0, 0, 255)};
                    // calculate the fraction to apply the alpha to the image
                    LinearGradientPaint linearGradient =
                            (horizontalRadio.isSelected()) ?
                                    new LinearGradientPaint(0, 0, (int) ((float) step * fadeSlider.getValue() / 100.0f), 0, stop, rainbowGradient)
                                    : new LinearGradientPaint(0, 0, 0, (int) ((float) step * fadeSlider.getValue() / 100.0f), stop, rainbowGradient);
                    // The gradient is laid along the same axis the strips are offset on, starting
                    // at the strip's own origin.
                    g2d.setPaint(linearGradient);
                    // DstIn keeps the slice's colours and takes the gradient's alpha
                    g2d.setComposite(AlphaComposite.DstIn);

                    // Sized from the canvas, which is at least as large as the strip; the fill is
                    // clipped to the strip's own bounds.
                    Rectangle2D.Float rect = new Rectangle2D.Float(0, 0, finalImage.getWidth(), finalImage.getHeight());
                    g2d.fill(rect);
                    // Disposed on every frame because a new Graphics2D is created for each strip.
                    g2d.dispose();
                }
                // Source-over lets the strip's faded leading edge blend with the strips already on
                // the canvas.
                g2.setComposite(AlphaComposite.SrcOver);
                // Drawn at its start offset on the chosen axis, so the strip lands at the position
                // it was cut from.
                g2.drawImage(subImage, horizontalRadio.isSelected() ? start : 0, horizontalRadio.isSelected() ? 0 : start, new Color(0, 0, 0, 0), null);

                if (!preview) {
                    // Full builds clear the main window's progress after the last frame or on an
                    // interrupt.
                    if (Thread.currentThread().isInterrupted() || (i == frameCount - 1))
                        solvazo.MainFrame.showProgress(StreamUtil.b(""), "", 0, 0);
                } else {
                    // Preview builds hide their progress after the last frame, or at once when a
                    // cancel has cleared running, in which case the result is dropped.
                    if (i == frameCount - 1 || !running) {
                        progressBar.setMaximum(0);
                        progressBar.setValue(0);
                        progressPanel.setVisible(false);
                        app.setProgress(0, 0);
                        if (!running) {
                            finalImage = null;
                            break;
                        }
                    }
                }
            }
        }

        // The canvas's single Graphics2D is released once, after the loop.
        g2.dispose();

        // Null when a cancel or interrupt dropped the result; otherwise the canvas with every
        // strip drawn.
        return finalImage;

    }

    /**
     * Moves the end edge down by 1, 5 with the menu-shortcut key, or 10 with Shift; the slider
     * stops at its minimum.
     */
    final void decrementEndEdge(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        endEdgeSlider.setValue(endEdgeSlider.getValue() - mod);
    }

    /**
     * Shows the new frame count, then lets updateSummary clamp it to the range length. When that
     * clamp calls setValue, this handler runs once more and stops there, because the value no
     * longer changes.
     */
    void onFrameCountChanged(javax.swing.event.ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        frameCountValueLabel.setText("" + slider.getValue());
        updateSummary();
    }

    // Refreshes the summary when a slider changes
    void onSliderChanged(javax.swing.event.ChangeEvent e) {
        // Each call recomputes the whole summary, so any order of slider changes ends in the same
        // state.
        updateSummary();
    }

    // Queues the render job and stores the current settings
    final void applySettings(ActionEvent e) {
        // The options dialog created here is what gets queued; it receives this dialog and is
        // marked modal.
        app.optionsDialog = new OptionsDialog(this, PixelizeOp.b(""), true);

        // Adds the job to the main frame's queue; this method does not render anything itself.
        solvazo.MainFrame.jobQueue.add(app.optionsDialog);


        // set the preferences and persist them
        SolvaZoMain.autoNumber = autoNumberBox.isSelected();
        // The stored preferences mirror the controls, and the constructor reads the same static
        // fields back when the dialog is next built.
        SolvaZoMain.orientation = horizontalRadio.isSelected() ? "" : "";
        SolvaZoMain.reverseOrder = reverseOrderBox.isSelected();
        SolvaZoMain.fadeValue = fadeSlider.getValue();
        SolvaZoMain.frameCountValue = frameCountSlider.getValue();

        // The dialog hides after queuing unless Shift or the menu-shortcut key is held, so several
        // jobs can be queued in a row. chooseFolder's synthetic event carries modifier 1, the
        // Shift mask, which keeps the dialog open during batch queuing.
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) == 0 &&
                (e.getModifiers() & KeyEvent.SHIFT_MASK) == 0)
            setVisible(false);
    }

    final void incrementStart(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        startSlider.setValue(startSlider.getValue() + mod);
    }

    // Recomputes the frame count and step size and refreshes the value labels
    public void updateSummary() {

        // Converts the slider percentages into file indexes and pixel positions and refreshes the
        // value labels. With 120 files and the range sliders at 25 and 75, startPoint is 30,
        // endPoint is 90 and the count label shows 60. With no folder loaded it clears
        // sourceFolder, which disables the generate button at the end.
        boolean horizontalOrientation = horizontalRadio.isSelected();

        // Needs files and a measured size; a zero width is treated the same as having no folder.
        if (sourceFiles != null && imageSize != null && imageSize.width > 0) {
            // update the summary


            // animation start point
            startPoint = sourceFiles.length * startSlider.getValue() / 100;
            // animation endpoint
            endPoint = sourceFiles.length * endSlider.getValue() / 100;
            // length of animation points
            int length = endPoint - startPoint;
            // The count shown is endPoint minus startPoint, the number of files inside the chosen
            // range.
            countLabel.setText("" + length);

            // The dimensions of the first file; the edges are measured in its pixels, not in the
            // preview's.
            int width = imageSize.width;
            int height = imageSize.height;

            // Start edge in pixels along the strip axis: the width when horizontal, the height
            // when vertical.
            stepSize = horizontalOrientation ? (width * startEdgeSlider.getValue()) / 100 : (height * startEdgeSlider.getValue()) / 100;
            // The pixel coordinate of the end edge
            int l = horizontalOrientation ? (width * endEdgeSlider.getValue()) / 100 : (height * endEdgeSlider.getValue()) / 100;

            // Pixel distance between the two edges: a 6000-pixel width with edges at 10 and 90
            // gives 600, 5400 and an extent of 4800.
            int horizExtent = l - stepSize;

            // Adjust the slider range; can't exceed total frames

            if (frameCountSlider.getValue() < length) {
                // The requested count is kept only while it is below the number of files in range;
                // otherwise frameCount and the slider are both set to the range length, so there
                // are never more frames than files.
                this.frameCount = frameCountSlider.getValue();
            } else {
                this.frameCount = length;
                frameCountSlider.setValue(length);
            }

            // Pixel step per frame: 4800 pixels over 8 frames gives 600. A zero frame count skips
            // the division and uses 1.
            frameStep = frameCount == 0 ? 1 : horizExtent / frameCount;
            // Also raises a very narrow extent: 50 pixels over 60 frames divides to 0, which
            // becomes 1.
            if (frameStep < 1)
                frameStep = 1;


            // Within this class frameStep is only written to this label; buildImage works out its
            // own step from the edge sliders.
            frameStepLabel.setText(frameStep + "");
        } else {
            // Clearing sourceFolder here is what keeps generating disabled after a failed load.
            this.sourceFolder = null;
            // Restores the slider's default maximum while nothing is loaded.
            frameCountSlider.setMaximum(200);
        }

        // The value labels refresh on both branches, so they track the sliders even with no folder
        // loaded.
        fadeValueLabel.setText(fadeSlider.getValue() + "");
        startValueLabel.setText(startSlider.getValue() + "");
        this.endValueLabel.setText(endSlider.getValue() + "");
        startEdgeValueLabel.setText(startEdgeSlider.getValue() + "");
        endEdgeValueLabel.setText(endEdgeSlider.getValue() + "");

        // Generating is enabled only while a folder is loaded.
        generateButton.setEnabled(sourceFolder != null);
    }

    /**
     * Moves the end of the file range down by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void decrementEnd(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        endSlider.setValue(endSlider.getValue() - mod);
    }

    // Lets the user pick one or more source folders
    final void chooseFolder(ActionEvent e) {

        // The chooser opens at the current source folder, or at the default folder when nothing is
        // loaded.
        File chooserFile = sourceFolder;

        if (chooserFile == null)
            chooserFile = defaultFolder;


        // The chooser is created once and reused on later openings.
        if (folderChooser == null) {
            folderChooser = new FolderChooserDialog(solvazo.Localizer.get(StreamUtil.b("")), this, chooserFile);
            folderChooser.setLocationRelativeTo(browseButton);
            // Modal, so setVisible below blocks until the user closes the chooser, and the
            // selection can be read right after.
            folderChooser.setModal(true);
        }

        folderChooser.setVisible(true);

        // if we have values, update the default
        folderChooser.finishSelection();
        // The last folder path is saved whenever a folder is selected, before the return value is
        // checked.
        File inputFile = folderChooser.getSelectedFolder();
        if (inputFile != null)
            SolvaZoMain.lastFolderPath = inputFile.getPath();



            folderChooser.getSelectedFolders();
        // A return value of -1 ends here and loads nothing.
        if (folderChooser.getReturnValue() == -1) {
            return;
        }

        SolvaZoMain.logger.debug("" + folderChooser.getSelectedFolder());
        // More than one selected folder starts batch mode, which asks for confirmation first.
        if (folderChooser.getSelectedFolders().length > 1) {
            // if multiple folders were selected, ask the user if they would like to generate timelapses for each folder


            int userResponse = Dialogs.showOptionDialog(this, "" + solvazo.Localizer.get(PixelizeOp.b("")) + ""
                    + folderChooser.getSelectedFolders().length + " "
                    + solvazo.Localizer.get(StreamUtil.b("")) + ""
                    + solvazo.Localizer.get(PixelizeOp.b("")) + "", solvazo.Localizer.get(StreamUtil.b("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                    new String[]{solvazo.Localizer.get("YES"), solvazo.Localizer.get("")}, solvazo.Localizer.get(""));
            // Any answer other than yes, including closing the question dialog, abandons the
            // batch.
            if (userResponse != JOptionPane.YES_OPTION)
                return;

            // else, load each folder and queue a job for it

            for (int i = 0; i < folderChooser.getSelectedFolders().length; i++) {
                // Each folder is loaded in turn, so the job queued right after it is built while
                // that folder's files and settings are current.
                loadFolder(folderChooser.getSelectedFolders()[i]);
                // The synthetic action event (id 1001, modifiers 1) carries the Shift mask, so
                // applySettings does not hide the dialog between folders.
                this.applySettings(new ActionEvent(this, 1001, "", 1));

            }

            // After the batch the source field is cleared and the dialog hidden, although the last
            // folder's state stays loaded.
            sourceField.setText("");
            setVisible(false);
        } else
            if (folderChooser.getSelectedFolder() != null) {
                // A single selection just loads that folder so the user can go on adjusting it.
                loadFolder(folderChooser.getSelectedFolder());
            }
    }

    /**
     * The frame-count slider's minimum is 1, so decrementing stops there.
     */
    final void decrementFrameCount(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        frameCountSlider.setValue(frameCountSlider.getValue() - mod);
    }

    final void restartTask(ActionEvent e) {
        // Starts a new preview, cancelling any unfinished one first.
        startImageTask();
    }

    // Configures and executes a background task to generate the
    // preview image
    public void startImageTask() {

        // Only an unfinished, uncancelled task is cancelled. cancel(true) interrupts its thread,
        // which buildImage notices at the start of its next frame, and setting running to false
        // makes a preview build drop its result.
        if (running && imageTask != null && !imageTask.isDone() && !imageTask.isCancelled()) {

            imageTask.cancel(true);
            running = false;
        }

        // Each condition guards the next, so an empty or missing file list gives false instead of
        // an exception.
        boolean extensionMatch = sourceFiles != null && sourceFiles.length > 0 && sourceFiles[0] != null &&
                FileNameUtil.getExtension(sourceFiles[0]).toLowerCase().contains(PixelizeOp.b(""));

        // initialize state for the new task
        imageTask = new ImageLoadWorker(this, StreamUtil.b(""), false, extensionMatch);
        // run it
        imageTask.execute();
    }


    /**
     * Moves the start edge down by 1, 5 with the menu-shortcut key, or 10 with Shift.
     */
    final void decrementStartEdge(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        startEdgeSlider.setValue(startEdgeSlider.getValue() - mod);
    }

    // Runs a RefreshRunnable on the event dispatch thread
    public void refreshLater() {
        // Lets a background thread hand the refresh to the event dispatch thread; invokeLater
        // returns at once.
        SwingUtilities.invokeLater(new RefreshRunnable(this));

    }


    void onStartSliderChanged(javax.swing.event.ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();

        if (slider.getValue() <= startSlider.getValue())
            this.endSlider.setValue(startSlider.getValue() + 1);

        updateSummary();
    }


    void onEndSliderChanged(javax.swing.event.ChangeEvent e) {
        // Only recomputes the summary; this handler does not check the end slider against the
        // start slider.
        updateSummary();
    }


    /**
     * Keeps the slider that fired the event at least one below the end slider. With the end at 60,
     * moving it to 70 sets it back to 59, and that second change passes the check and only
     * refreshes the summary.
     */
    void onEndSliderLimit(javax.swing.event.ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();

        if (slider.getValue() >= endSlider.getValue())
            slider.setValue(endSlider.getValue() - 1);

        updateSummary();
    }

    public TimelapseDialog(solvazo.MainFrame parent, boolean modal) {
        super(parent, modal);

        // default settings
        app = parent;
        // Where the folder chooser starts when nothing is loaded, taken from the stored last path.
        defaultFolder = new File(SolvaZoMain.lastFolderPath);


        // main content
        initComponents();
        // content pane
        ((JPanel) getContentPane()).setBorder(BorderFactory.createEmptyBorder(solvazo.MainFrame.borderSize, solvazo.MainFrame.borderSize, solvazo.MainFrame.borderSize, solvazo.MainFrame.borderSize));
        // title
        setTitle(solvazo.Localizer.get(PixelizeOp.b("")));

        // Makes ImageIO keep stream data in memory instead of in temporary disk files.
        ImageIO.setUseCache(false);

        // Replaces the field's reference to the cancel button made in initComponents. That first
        // button keeps its place in the layout and its own listener, while this new icon button
        // goes into the progress box with the progress listener.
        cancelButton = new JButton(parent.icons.cancelIcon);
        cancelButton.setBorder(null);

        cancelButton.addActionListener(new ProgressCancelListener(this));

        progressBar.setStringPainted(true);
        progressBar.setString("");
        // Scaled with the display so the bar text matches the other scaled fonts.
        progressBar.setFont(progressBar.getFont().deriveFont(solvazo.DisplayScale.getInstance().getFontSize()));

        // Stacks glue, a spacer and a row holding the bar and the cancel button, which keeps the
        // row centred vertically in the progress panel.
        Box progBox = Box.createVerticalBox();
        progBox.setBorder(BorderFactory.createEmptyBorder(0, solvazo.DisplayScale.getInstance().scale(5), solvazo.DisplayScale.getInstance().scale(10), solvazo.DisplayScale.getInstance().scale(5)));
        progBox.add(Box.createVerticalGlue());
        progBox.add(Box.createVerticalStrut(solvazo.DisplayScale.getInstance().scale(5)));
        Box b = Box.createHorizontalBox();

        b.add(progressBar);
        b.add(cancelButton);
        progBox.add(b);
        progBox.add(Box.createVerticalGlue());

        // Hidden until a preview build starts reporting frames.
        progressPanel.setVisible(false);
        progressPanel.add(progBox, StreamUtil.b(""));

        // The option text gets a suffix that depends on the platform check.
        optionCheckBox.setText(solvazo.Localizer.get(PixelizeOp.b("")) + " " + (SolvaZoMain.isAlternatePlatform() ? StreamUtil.b("") : PixelizeOp.b("")));
        optionCheckBox.setSelected(SolvaZoMain.optionSelected);
        autoNumberBox.setSelected(SolvaZoMain.autoNumber);

        // Vertical is chosen only when the stored orientation matches; otherwise the horizontal
        // default from initComponents stays.
        if (SolvaZoMain.orientation.equalsIgnoreCase(""))
            verticalRadio.setSelected(true);

        reverseOrderBox.setSelected(SolvaZoMain.reverseOrder);
        // These restored values go through setValue, which can fire the change listeners
        // registered in initComponents before any folder is loaded.
        fadeSlider.setValue(SolvaZoMain.fadeValue);
        frameCountSlider.setValue(SolvaZoMain.frameCountValue);
        app = parent;

        // Preferred, minimum and maximum size are all set to the scaled preview size, the same box
        // paintPreview fills, so the layout cannot stretch the panel.
        this.previewPanel.setPreferredSize(new Dimension(previewWidth, previewHeight));
        this.previewPanel.setMinimumSize(new Dimension(previewWidth, previewHeight));
        this.previewPanel.setMaximumSize(new Dimension(previewWidth, previewHeight));

        this.previewPanel.setSize(new Dimension(previewWidth, previewHeight));

    }

    /**
     * Raises the fade by 1, 5 with the menu-shortcut key, or 10 with Shift. The slider's default
     * maximum of 100 means a gradient as long as the whole step.
     */
    void incrementFade(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        fadeSlider.setValue(fadeSlider.getValue() + mod);
    }

    /**
     * Moves the start edge up by 1, 5 with the menu-shortcut key, or 10 with Shift; buildImage
     * reads the new value on its next run.
     */
    void incrementStartEdge(ActionEvent e) {

        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        startEdgeSlider.setValue(startEdgeSlider.getValue() + mod);
    }

    // Copies the image into an ARGB image so it has an alpha channel
    private static BufferedImage copyImage(BufferedImage source) {
        // Drawing into a new TYPE_INT_ARGB image converts any source type, so the result always
        // has an alpha channel. A null source is returned unchanged.
        if (source != null) {

            BufferedImage b = new BufferedImage(source.getWidth(), source.getHeight(),
                    BufferedImage.TYPE_INT_ARGB); //force the alpha channel

            // copy the original image data
            Graphics2D bg2 = b.createGraphics();
            bg2.drawImage(source, 0, 0, null);
            bg2.dispose();
            return b;
        }
        return source;
    }


    /**
     * Creates every component, sets its text through Localizer, wires each control to a listener
     * object that receives this dialog, and lays out the panels with GroupLayout. It reads
     * app.icons, so app must be set before it runs; pack at the end sizes the dialog from the
     * preferred sizes.
     */
    private void initComponents() {

        ButtonGroup buttonGroup1 = new javax.swing.ButtonGroup();
        sourcePanel = new JPanel();
        this.browseButton = new JButton();
        outputField = new JTextField();
        sourceField = new JTextField();
        folderLabel = new JLabel();
        this.outputTitleLabel = new JLabel();
        saveButton = new JButton();
        countTitleLabel = new JLabel();
        sizeTitleLabel = new JLabel();
        countLabel = new JLabel();
        sizeLabel = new JLabel();
        stepTitleLabel = new JLabel();
        frameStepLabel = new JLabel();
        progressPanel = new JPanel();
        progressBar = new JProgressBar();
        infoLabel = new JLabel();
        generateButton = new JButton();
        cancelButton = new JButton();
        settingsPanel = new JPanel();
        frameCountTitleLabel = new JLabel();
        fadeTitleLabel = new JLabel();
        rangeTitleLabel = new JLabel();
        edgeTitleLabel = new JLabel();
        frameCountPanel = new JPanel();
        frameCountSlider = new JSlider();
        frameCountValueLabel = new JLabel();
        prevStepButton = new JButton();
        nextStepButton = new JButton();
        fadePanel = new JPanel();
        fadeValueLabel = new JLabel();
        fadeSlider = new JSlider();
        nextFadeButton = new JButton();
        prevFadeButton = new JButton();
        rangePanel = new JPanel();
        startValueLabel = new JLabel();
        startSlider = new JSlider();
        endValueLabel = new JLabel();
        endSlider = new JSlider();
        prevEndButton = new JButton();
        nextEndButton = new JButton();
        nextStartButton = new JButton();
        prevStartButton = new JButton();
        edgePanel = new JPanel();
        startEdgeValueLabel = new JLabel();
        startEdgeSlider = new JSlider();
        endEdgeValueLabel = new JLabel();
        endEdgeSlider = new JSlider();
        prevStartEdgeButton = new JButton();
        prevEndEdgeButton = new JButton();
        nextEndEdgeButton = new JButton();
        nextStartEdgeButton = new JButton();
        horizontalRadio = new JRadioButton();
        verticalRadio = new JRadioButton();
        optionsLabel = new JLabel();
        reverseOrderBox = new JCheckBox();
        optionCheckBox = new JCheckBox();
        autoNumberBox = new JCheckBox();
        // Created with a reference to this dialog.
        previewPanel = new PreviewPanel(this);


        // Source and output panel
        sourcePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, new Color(60, 60, 60)),
                solvazo.Localizer.get(StreamUtil.b("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP,
                folderLabel.getFont(), SolvaZoMain.titleColor));

        browseButton.setText(solvazo.Localizer.get(PixelizeOp.b("")));
        browseButton.setToolTipText(solvazo.Localizer.get(StreamUtil.b("")));
        browseButton.addActionListener(new BrowseListener(this));

        // Read-only: the source path changes only through the folder chooser.
        sourceField.setEditable(false);

        folderLabel.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        this.outputTitleLabel.setText(solvazo.Localizer.get(StreamUtil.b("")));

        saveButton.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        // Disabled until a folder loads and setControlsEnabled(true) runs.
        saveButton.setEnabled(false);
        saveButton.addActionListener(new SaveListener(this));

        countTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        countTitleLabel.setText(solvazo.Localizer.get(StreamUtil.b("")));

        sizeTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sizeTitleLabel.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        countLabel.setText(StreamUtil.b(""));

        sizeLabel.setText(PixelizeOp.b(""));

        stepTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        stepTitleLabel.setText(solvazo.Localizer.get(StreamUtil.b("")));

        frameStepLabel.setText(PixelizeOp.b(""));

        // A 1×1 grid holding the bar; the constructor later adds the progress box as well.
        progressPanel.setLayout(new java.awt.GridLayout(1, 1));
        progressPanel.add(progressBar, StreamUtil.b(""));

        infoLabel.setText(PixelizeOp.b(""));
        infoLabel.setToolTipText("");

        GroupLayout sourcePanelLayout = new GroupLayout(sourcePanel);
        sourcePanel.setLayout(sourcePanelLayout);
        sourcePanelLayout.setHorizontalGroup(
                sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(sourcePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(sourcePanelLayout.createSequentialGroup()
                                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(folderLabel)
                                                        .addComponent(outputTitleLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(outputField)
                                                        .addGroup(sourcePanelLayout.createSequentialGroup()
                                                                .addComponent(sourceField)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(browseButton))))
                                        .addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup()
                                                .addComponent(countTitleLabel)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(countLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(18, 18, 18)
                                                .addComponent(sizeTitleLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(sizeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(stepTitleLabel)
                                                .addGap(18, 18, 18)
                                                .addComponent(frameStepLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(123, 123, 123))
                                        .addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(saveButton))
                                        .addComponent(progressPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(infoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));

        // Linking gives the three title labels the same width so their values line up.
        sourcePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{sizeTitleLabel, stepTitleLabel, countTitleLabel});

        sourcePanelLayout.setVerticalGroup(
                sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(sourcePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(folderLabel)
                                        .addComponent(sourceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(browseButton))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(outputTitleLabel))
                                .addGap(18, 18, 18)
                                .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(countTitleLabel)
                                                .addComponent(countLabel))
                                        .addGroup(GroupLayout.Alignment.TRAILING, sourcePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(sizeTitleLabel)
                                                .addComponent(stepTitleLabel)
                                                .addComponent(sizeLabel)
                                                .addComponent(frameStepLabel)))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(infoLabel)
                                .addPreferredGap(ComponentPlacement.RELATED, 12, Short.MAX_VALUE)
                                .addComponent(progressPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(saveButton)));

        sourcePanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{sizeTitleLabel, sizeLabel, infoLabel, stepTitleLabel, countTitleLabel, countLabel, frameStepLabel});

        generateButton.setText(solvazo.Localizer.get(StreamUtil.b("")));
        generateButton.setToolTipText(solvazo.Localizer.get(PixelizeOp.b("")));
        // Stays disabled until updateSummary sees a loaded folder.
        generateButton.setEnabled(false);

        generateButton.addActionListener(new GenerateListener(this));

        cancelButton.setText(solvazo.Localizer.get(StreamUtil.b("")));

        cancelButton.addActionListener(new CancelListener(this));

        // Top Right controls panel

        frameCountTitleLabel.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        fadeTitleLabel.setText(solvazo.Localizer.get(StreamUtil.b("")));

        rangeTitleLabel.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        edgeTitleLabel.setText(solvazo.Localizer.get(StreamUtil.b("")));

        frameCountSlider.setFont(new java.awt.Font(PixelizeOp.b(""), 0, 8));
        frameCountSlider.setMajorTickSpacing(10);
        // Range 1 to 200 before any folder is loaded; loadFolder lowers the maximum to the file
        // count when there are fewer than 200 files.
        frameCountSlider.setMaximum(200);
        frameCountSlider.setMinimum(1);
        frameCountSlider.setMinorTickSpacing(1);
        frameCountSlider.setPaintTicks(true);

        frameCountSlider.addChangeListener(new FrameCountSliderListener(this));

        frameCountValueLabel.setFont(folderLabel.getFont().deriveFont(solvazo.DisplayScale.getInstance().getFontSize()));
        frameCountValueLabel.setText(StreamUtil.b(""));
        frameCountValueLabel.setToolTipText("");

        prevStepButton.setIcon(app.icons.previousIcon); // NOI18N
        prevStepButton.setBorder(null);
        prevStepButton.setBorderPainted(false);
        prevStepButton.setContentAreaFilled(false);
        prevStepButton.setDefaultCapable(false);
        prevStepButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevStepButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevStepButton.setIconTextGap(0);
        prevStepButton.setMargin(new Insets(0, 0, 0, 0));
        prevStepButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStepButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStepButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStepButton.setVerticalAlignment(SwingConstants.TOP);

        prevStepButton.addActionListener(new PrevStepListener(this));

        nextStepButton.setIcon(app.icons.nextIcon); // NOI18N
        nextStepButton.setBorder(null);
        nextStepButton.setBorderPainted(false);
        nextStepButton.setContentAreaFilled(false);
        nextStepButton.setDefaultCapable(false);
        nextStepButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextStepButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextStepButton.setIconTextGap(0);
        nextStepButton.setMargin(new Insets(0, 0, 0, 0));
        nextStepButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStepButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStepButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStepButton.setVerticalAlignment(SwingConstants.TOP);

        nextStepButton.addActionListener(new NextStepListener(this));

        GroupLayout frameCountPanelLayout = new GroupLayout(frameCountPanel);
        frameCountPanel.setLayout(frameCountPanelLayout);
        frameCountPanelLayout.setHorizontalGroup(
                frameCountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(frameCountPanelLayout.createSequentialGroup()
                                .addComponent(prevStepButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(frameCountSlider, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextStepButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(frameCountValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        frameCountPanelLayout.setVerticalGroup(
                frameCountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(frameCountPanelLayout.createSequentialGroup()
                                .addGroup(frameCountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(frameCountPanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(frameCountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(nextStepButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(prevStepButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(frameCountSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(frameCountPanelLayout.createSequentialGroup()
                                                .addGap(8, 8, 8)
                                                .addComponent(frameCountValueLabel)))
                                .addContainerGap())
        );

        fadeValueLabel.setFont(frameCountValueLabel.getFont());
        fadeValueLabel.setText(PixelizeOp.b(""));

        fadeSlider.setFont(new java.awt.Font(StreamUtil.b(""), 0, 8));
        fadeSlider.setMajorTickSpacing(10);
        fadeSlider.setMinorTickSpacing(5);
        fadeSlider.setPaintTicks(true);
        // JSlider's default range is 0 to 100, so 100 makes the fade span the full step.
        fadeSlider.setValue(100);

        fadeSlider.addChangeListener(new FadeSliderListener(this));

        nextFadeButton.setIcon(app.icons.nextIcon); // NOI18N
        nextFadeButton.setBorder(null);
        nextFadeButton.setBorderPainted(false);
        nextFadeButton.setContentAreaFilled(false);
        nextFadeButton.setDefaultCapable(false);
        nextFadeButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextFadeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextFadeButton.setIconTextGap(0);
        nextFadeButton.setMargin(new Insets(0, 0, 0, 0));
        nextFadeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextFadeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextFadeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextFadeButton.setVerticalAlignment(SwingConstants.TOP);

        nextFadeButton.addActionListener(new NextFadeListener(this));

        prevFadeButton.setIcon(app.icons.previousIcon); // NOI18N
        prevFadeButton.setBorder(null);
        prevFadeButton.setBorderPainted(false);
        prevFadeButton.setContentAreaFilled(false);
        prevFadeButton.setDefaultCapable(false);
        prevFadeButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevFadeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevFadeButton.setIconTextGap(0);
        prevFadeButton.setMargin(new Insets(0, 0, 0, 0));
        prevFadeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevFadeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevFadeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevFadeButton.setVerticalAlignment(SwingConstants.TOP);

        prevFadeButton.addActionListener(new PrevFadeListener(this));

        GroupLayout fadePanelLayout = new GroupLayout(fadePanel);
        fadePanel.setLayout(fadePanelLayout);

        fadePanelLayout.setHorizontalGroup(
                fadePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(fadePanelLayout.createSequentialGroup()
                                .addComponent(prevFadeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(fadeSlider, GroupLayout.DEFAULT_SIZE, 608, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextFadeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(12, 12, 12)
                                .addComponent(fadeValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        fadePanelLayout.setVerticalGroup(
                fadePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(fadePanelLayout.createSequentialGroup()
                                .addGroup(fadePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(fadePanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(fadePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(prevFadeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(fadeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(nextFadeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(fadePanelLayout.createSequentialGroup()
                                                .addGap(7, 7, 7)
                                                .addComponent(fadeValueLabel)))
                                .addGap(16, 16, 16))
        );

        startValueLabel.setFont(frameCountValueLabel.getFont());
        startValueLabel.setText(PixelizeOp.b(""));

        startSlider.setFont(new java.awt.Font(StreamUtil.b(""), 0, 8));
        startSlider.setMajorTickSpacing(10);
        startSlider.setMinorTickSpacing(5);
        startSlider.setPaintTicks(true);
        // The range sliders start at 0 and 100, which covers every file.
        startSlider.setValue(0);

        startSlider.addChangeListener(new StartSliderListener(this));

        endValueLabel.setFont(frameCountValueLabel.getFont());
        endValueLabel.setText(PixelizeOp.b(""));

        endSlider.setFont(new java.awt.Font(StreamUtil.b(""), 0, 8));
        endSlider.setMajorTickSpacing(10);
        endSlider.setMinorTickSpacing(5);
        endSlider.setPaintTicks(true);
        endSlider.setValue(100);

        endSlider.addChangeListener(new EndSliderListener(this));

        prevEndButton.setIcon(app.icons.previousIcon); // NOI18N
        prevEndButton.setBorder(null);
        prevEndButton.setBorderPainted(false);
        prevEndButton.setContentAreaFilled(false);
        prevEndButton.setDefaultCapable(false);
        prevEndButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevEndButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevEndButton.setIconTextGap(0);
        prevEndButton.setMargin(new Insets(0, 0, 0, 0));
        prevEndButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndButton.setVerticalAlignment(SwingConstants.TOP);

        prevEndButton.addActionListener(new PrevEndListener(this));

        nextEndButton.setIcon(app.icons.nextIcon); // NOI18N
        nextEndButton.setBorder(null);
        nextEndButton.setBorderPainted(false);
        nextEndButton.setContentAreaFilled(false);
        nextEndButton.setDefaultCapable(false);
        nextEndButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextEndButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextEndButton.setIconTextGap(0);
        nextEndButton.setMargin(new Insets(0, 0, 0, 0));
        nextEndButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndButton.setVerticalAlignment(SwingConstants.TOP);

        nextEndButton.addActionListener(new NextEndListener(this));

        nextStartButton.setIcon(app.icons.nextIcon); // NOI18N
        nextStartButton.setBorder(null);
        nextStartButton.setBorderPainted(false);
        nextStartButton.setContentAreaFilled(false);
        nextStartButton.setDefaultCapable(false);
        nextStartButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextStartButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextStartButton.setIconTextGap(0);
        nextStartButton.setMargin(new Insets(0, 0, 0, 0));
        nextStartButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartButton.setVerticalAlignment(SwingConstants.TOP);

        nextStartButton.addActionListener(new NextStartListener(this));

        prevStartButton.setIcon(app.icons.previousIcon); // NOI18N
        prevStartButton.setBorder(null);
        prevStartButton.setBorderPainted(false);
        prevStartButton.setContentAreaFilled(false);
        prevStartButton.setDefaultCapable(false);
        prevStartButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevStartButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevStartButton.setIconTextGap(0);
        prevStartButton.setMargin(new Insets(0, 0, 0, 0));
        prevStartButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartButton.setVerticalAlignment(SwingConstants.TOP);

        prevStartButton.addActionListener(new PrevStartListener(this));

        GroupLayout rangePanelLayout = new GroupLayout(rangePanel);
        rangePanel.setLayout(rangePanelLayout);
        rangePanelLayout.setHorizontalGroup(
                rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rangePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(prevStartButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(startSlider, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextStartButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(12, 12, 12)
                                .addComponent(startValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(prevEndButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(endSlider, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextEndButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(endValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        rangePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{endValueLabel, startValueLabel});

        rangePanelLayout.setVerticalGroup(
                rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(rangePanelLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(prevStartButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(prevEndButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(endSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nextEndButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nextStartButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startValueLabel)
                                        .addComponent(endValueLabel))
                                .addContainerGap(16, Short.MAX_VALUE))
        );

        startEdgeValueLabel.setFont(frameCountValueLabel.getFont());
        startEdgeValueLabel.setText(PixelizeOp.b(""));

        startEdgeSlider.setFont(new java.awt.Font(StreamUtil.b(""), 0, 8));
        startEdgeSlider.setMajorTickSpacing(10);
        startEdgeSlider.setMinorTickSpacing(5);
        startEdgeSlider.setPaintTicks(true);
        // The edge sliders start at 0 and 100, so the strips span the whole image.
        startEdgeSlider.setValue(0);

        startEdgeSlider.addChangeListener(new StartEdgeSliderListener(this));

        endEdgeValueLabel.setFont(frameCountValueLabel.getFont());
        endEdgeValueLabel.setText(PixelizeOp.b(""));

        endEdgeSlider.setFont(new java.awt.Font(StreamUtil.b(""), 0, 8));
        endEdgeSlider.setMajorTickSpacing(10);
        endEdgeSlider.setMinorTickSpacing(5);
        endEdgeSlider.setPaintTicks(true);
        endEdgeSlider.setValue(100);

        endEdgeSlider.addChangeListener(new EndEdgeSliderListener(this));

        prevStartEdgeButton.setIcon(app.icons.previousIcon); // NOI18N
        prevStartEdgeButton.setBorder(null);
        prevStartEdgeButton.setBorderPainted(false);
        prevStartEdgeButton.setContentAreaFilled(false);
        prevStartEdgeButton.setDefaultCapable(false);
        prevStartEdgeButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevStartEdgeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevStartEdgeButton.setIconTextGap(0);
        prevStartEdgeButton.setMargin(new Insets(0, 0, 0, 0));
        prevStartEdgeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartEdgeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartEdgeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevStartEdgeButton.setVerticalAlignment(SwingConstants.TOP);

        prevStartEdgeButton.addActionListener(new PrevStartEdgeListener(this));

        prevEndEdgeButton.setIcon(app.icons.previousIcon); // NOI18N
        prevEndEdgeButton.setBorder(null);
        prevEndEdgeButton.setBorderPainted(false);
        prevEndEdgeButton.setContentAreaFilled(false);
        prevEndEdgeButton.setDefaultCapable(false);
        prevEndEdgeButton.setDisabledIcon(app.icons.previousDisabledIcon); // NOI18N
        prevEndEdgeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        prevEndEdgeButton.setIconTextGap(0);
        prevEndEdgeButton.setMargin(new Insets(0, 0, 0, 0));
        prevEndEdgeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndEdgeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndEdgeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        prevEndEdgeButton.setVerticalAlignment(SwingConstants.TOP);

        prevEndEdgeButton.addActionListener(new PrevEndEdgeListener(this));

        nextEndEdgeButton.setIcon(app.icons.nextIcon); // NOI18N
        nextEndEdgeButton.setBorder(null);
        nextEndEdgeButton.setBorderPainted(false);
        nextEndEdgeButton.setContentAreaFilled(false);
        nextEndEdgeButton.setDefaultCapable(false);
        nextEndEdgeButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextEndEdgeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextEndEdgeButton.setIconTextGap(0);
        nextEndEdgeButton.setMargin(new Insets(0, 0, 0, 0));
        nextEndEdgeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndEdgeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndEdgeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextEndEdgeButton.setVerticalAlignment(SwingConstants.TOP);

        nextEndEdgeButton.addActionListener(new NextEndEdgeListener(this));

        nextStartEdgeButton.setIcon(app.icons.nextIcon); // NOI18N
        nextStartEdgeButton.setBorder(null);
        nextStartEdgeButton.setBorderPainted(false);
        nextStartEdgeButton.setContentAreaFilled(false);
        nextStartEdgeButton.setDefaultCapable(false);
        nextStartEdgeButton.setDisabledIcon(app.icons.nextDisabledIcon); // NOI18N
        nextStartEdgeButton.setHorizontalTextPosition(SwingConstants.CENTER);
        nextStartEdgeButton.setIconTextGap(0);
        nextStartEdgeButton.setMargin(new Insets(0, 0, 0, 0));
        nextStartEdgeButton.setMaximumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartEdgeButton.setMinimumSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartEdgeButton.setPreferredSize(new Dimension(solvazo.DisplayScale.getInstance().scale(20), solvazo.DisplayScale.getInstance().scale(20)));
        nextStartEdgeButton.setVerticalAlignment(SwingConstants.TOP);

        nextStartEdgeButton.addActionListener(new NextStartEdgeListener(this));

        GroupLayout edgePanelLayout = new GroupLayout(edgePanel);
        edgePanel.setLayout(edgePanelLayout);
        edgePanelLayout.setHorizontalGroup(
                edgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(edgePanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(prevStartEdgeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(startEdgeSlider, GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextStartEdgeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(12, 12, 12)
                                .addComponent(startEdgeValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(prevEndEdgeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(endEdgeSlider, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(nextEndEdgeButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addGap(1, 1, 1)
                                .addComponent(endEdgeValueLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );

        edgePanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{endEdgeValueLabel, startEdgeValueLabel});

        edgePanelLayout.setVerticalGroup(
                edgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(edgePanelLayout.createSequentialGroup()
                                .addGroup(edgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(edgePanelLayout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(edgePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(prevStartEdgeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(startEdgeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(nextStartEdgeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(prevEndEdgeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(endEdgeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(nextEndEdgeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(edgePanelLayout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addComponent(startEdgeValueLabel))
                                        .addGroup(edgePanelLayout.createSequentialGroup()
                                                .addGap(6, 6, 6)
                                                .addComponent(endEdgeValueLabel)))
                                .addContainerGap(16, Short.MAX_VALUE))
        );

        // The button group allows only one orientation; horizontal is the default until the
        // constructor reads the stored preference.
        buttonGroup1.add(horizontalRadio);
        horizontalRadio.setSelected(true);
        horizontalRadio.setText(solvazo.Localizer.get(PixelizeOp.b("")));
        horizontalRadio.setRolloverIcon(solvazo.ThemeSetup.iconLoad);
        horizontalRadio.setRolloverSelectedIcon(solvazo.ThemeSetup.iconSecondary);

        buttonGroup1.add(verticalRadio);
        verticalRadio.setText(solvazo.Localizer.get(StreamUtil.b("")));
        verticalRadio.setRolloverIcon(solvazo.ThemeSetup.iconLoad);
        verticalRadio.setRolloverSelectedIcon(solvazo.ThemeSetup.iconSecondary);

        optionsLabel.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        reverseOrderBox.setText(solvazo.Localizer.get(StreamUtil.b("")));
        reverseOrderBox.setRolloverIcon(solvazo.ThemeSetup.iconHover);
        reverseOrderBox.setRolloverSelectedIcon(solvazo.ThemeSetup.iconInfo);

        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        settingsPanelLayout.setHorizontalGroup(
                settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(settingsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(frameCountTitleLabel)
                                        .addComponent(fadeTitleLabel)
                                        .addComponent(rangeTitleLabel)
                                        .addComponent(edgeTitleLabel)
                                        .addComponent(optionsLabel))
                                .addGap(18, 18, 18)
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(settingsPanelLayout.createSequentialGroup()
                                                .addComponent(horizontalRadio)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(verticalRadio)
                                                .addGap(18, 18, 18)
                                                .addComponent(reverseOrderBox))
                                        .addComponent(fadePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(rangePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(frameCountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(edgePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );

        settingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{edgeTitleLabel, rangeTitleLabel, frameCountTitleLabel, fadeTitleLabel});

        settingsPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{reverseOrderBox, horizontalRadio, verticalRadio});

        settingsPanelLayout.setVerticalGroup(
                settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(settingsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(horizontalRadio)
                                        .addComponent(verticalRadio)
                                        .addComponent(optionsLabel)
                                        .addComponent(reverseOrderBox))
                                .addGap(18, 18, 18)
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(frameCountTitleLabel)
                                        .addComponent(frameCountPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(12, 12, 12)
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(fadeTitleLabel)
                                        .addComponent(fadePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(12, 12, 12)
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(rangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rangeTitleLabel))
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(edgeTitleLabel)
                                        .addComponent(edgePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        // The four control rows share one height.
        settingsPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[]{rangePanel, fadePanel, frameCountPanel, edgePanel});

        optionCheckBox.setText(solvazo.Localizer.get(PixelizeOp.b("")));

        optionCheckBox.setRolloverIcon(solvazo.ThemeSetup.iconHover);
        optionCheckBox.setRolloverSelectedIcon(solvazo.ThemeSetup.iconInfo);

        autoNumberBox.setText(solvazo.Localizer.get(StreamUtil.b("")));
        autoNumberBox.setRolloverIcon(solvazo.ThemeSetup.iconHover);
        autoNumberBox.setRolloverSelectedIcon(solvazo.ThemeSetup.iconInfo);

        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);

        previewPanel.setLayout(previewPanelLayout);

        previewPanelLayout.setHorizontalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 321, Short.MAX_VALUE)
        );
        previewPanelLayout.setVerticalGroup(
                previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 220, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(optionCheckBox)
                                                .addGap(134, 134, 134)
                                                .addComponent(autoNumberBox)
                                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(generateButton)
                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                .addComponent(cancelButton))
                                        .addComponent(settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(sourcePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGap(18, 18, 18)
                                                .addComponent(previewPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(3, 3, 3)))
                                .addContainerGap())
        );

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, generateButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(sourcePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(previewPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(generateButton)
                                        .addComponent(optionCheckBox)
                                        .addComponent(autoNumberBox))
                                .addContainerGap())
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{previewPanel, sourcePanel});

        pack();
    }

    /**
     * Cancels an unfinished preview task by interrupting it, clears running so a preview build
     * drops its result, then hides the dialog without disposing it, so the loaded folder and
     * fields stay for the next opening.
     */
    void cancelAndHide(ActionEvent e) {
        if (imageTask != null && !imageTask.isDone() && !imageTask.isCancelled()) {
            imageTask.cancel(true);
            running = false;

        }
        setVisible(false);
    }

    void onStepChanged(javax.swing.event.ChangeEvent e) {
        // Like the other slider handlers, it only recomputes the summary.
        updateSummary();

    }

    /**
     * Moves the end edge up by 1, 5 with the menu-shortcut key, or 10 with Shift; the slider stops
     * at 100.
     */
    void incrementEndEdge(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        endEdgeSlider.setValue(endEdgeSlider.getValue() + mod);
    }


    /**
     * Moves the start of the file range down by 1, 5 with the menu-shortcut key, or 10 with Shift;
     * the slider stops at 0.
     */
    void decrementStart(ActionEvent e) {
        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        startSlider.setValue(startSlider.getValue() - mod);
    }

    public void closeLater() {
        // Queues a CloseRunnable on the event dispatch thread, so a close can be requested from a
        // worker thread.
        SwingUtilities.invokeLater(new CloseRunnable(this));
    }

    /**
     * Raises the requested frame count by 1, 5 with the menu-shortcut key, or 10 with Shift. The
     * slider stops at its maximum, and updateSummary later limits the count to the number of files
     * in range.
     */
    void incrementFrameCount(ActionEvent e) {

        int mod = 1;
        if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
            mod = 5;
        else if ((e.getModifiers() & KeyEvent.SHIFT_MASK) != 0)
            mod = 10;
        frameCountSlider.setValue(frameCountSlider.getValue() + mod);
    }

}
