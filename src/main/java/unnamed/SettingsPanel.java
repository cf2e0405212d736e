/*
 * Builds a tabbed settings panel that copies values between the static fields of SolvaZoMain and
 * Swing controls in both directions. The constructor lays out four tabs through initComponents and
 * then fills most controls from the current static values, enabling or disabling some of them
 * according to SolvaZoMain.license. saveSettings does the reverse: it parses and range-checks the
 * text fields, writes each result back, persists through getSettings().save(), posts a status
 * message and closes the enclosing window. File choosers fill the image and output path fields,
 * and change handlers keep the output path controls and the frame-count colours in step with what
 * the user picks. Both the constructor and saving read SolvaZoMain.mainWindow, and closing casts
 * the top-level ancestor to JDialog, so the panel has to be built after the main window exists and
 * shown inside a dialog.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import solvazo.Colors;
import solvazo.DisplayScale;
import solvazo.SolvaZoMain;
import solvazo.Localizer;
import solvazo.ThemeSetup;
import solvazo.UiMetrics;

/**
 * A form whose controls mirror program-wide static settings. It keeps no copy of the values
 * itself: the constructor is the only place that reads them into the controls, and saveSettings is
 * the only place that writes them back. Event handlers are package-private so that the small
 * listener objects built in initComponents, each given this panel, can reach them.
 */
public class SettingsPanel extends javax.swing.JPanel {

    /**
     * Holds the absolute path of the custom image. It is set by browseImage only after the image
     * has loaded and passed the size limit, and it is emptied by clearImage or by a failed load.
     */
    private JTextField           imagePathField;
    /**
     * Output folder text. It is filled by browseFolder and enabled or disabled together with
     * browseButton, following the state of overrideCheck.
     */
    private JTextField           outputPathField;
    private JLabel               outputPathLabel;
    private JPanel               outputPathPanel;
    private JButton              applyButton;
    /**
     * Its six entries are matched by prefix in saveSettings and by position (0 to 5) in the
     * constructor, so the order of the model in initComponents matters to both.
     */
    private JComboBox            presetCombo;
    private JTextField           rateField;
    private JCheckBox            smoothCheck;
    private JTextField           intervalField;
    private JLabel               imageLabel;
    /**
     * Hidden by the constructor, but saveSettings still reads its selected item to pick the camera
     * version. The selection it holds is the one the constructor derives from
     * SolvaZoMain.cameraVersion.
     */
    private JComboBox            cameraCombo;
    private JCheckBox            cropCheck;
    private JCheckBox            hdrCheck;
    private JCheckBox            hiddenCheck;
    private JLabel               subtitleLabel;
    private JButton              cancelButton;
    private JLabel               titleLabel;
    private JPanel               settingsPanel;
    private JCheckBox            normalizeCheck;
    private JButton              browseButton;
    private JLabel               presetLabel;
    private JCheckBox            exposureCheck;
    private JLabel               maxLabel;
    private JLabel               durationLabel;
    private JCheckBox            rawCheck;
    private JLabel               modelHintLabel;
    private JPanel               optionsPanel;
    private JLabel               frameLabel;
    private JPanel               mainTabPanel;
    private JLabel               valueLabel;
    private JCheckBox            autoCheck;
    private JTextField           durationField;
    /**
     * True when the license does not allow a frame choice. In that case the constructor disables
     * frameSpinner and sets it to the default count, and onSpinnerChanged does no colouring. False
     * means the user may pick a count freely and gets colour feedback on it.
     */
    private boolean              spinnerAllowed   = true;
    /**
     * Uses a SpinnerListModel of strings, so its value has to be cast to String and parsed before
     * use. Setting it to a string that is not in the list throws IllegalArgumentException, which
     * the constructor catches.
     */
    private JSpinner             frameSpinner;
    private JTextField           endField;
    private JLabel               hiddenLabel;
    private JCheckBox            invertCheck;
    private JCheckBox            flipCheck;
    private JTextField           titleField;
    private JCheckBox            copyCheck;
    private JLabel               intervalLabel;
    private JCheckBox            deleteCheck;
    private JLabel               folderLabel;
    private JPanel               capturePanel;
    private JTextField           pathField;
    private JButton              closeButton;
    private JPanel               pathPanel;
    private JLabel               intervalHintLabel;
    private JLabel               spinnerHintLabel;
    private JLabel               limitLabel;
    private JButton              clearImageButton;
    private JTextField           minField;
    private JPanel               buttonBar;
    private JPanel               optionsRow;
    private JTextField           speedField;
    private JLabel               speedLabel;
    private JTextField           maxField;
    private JLabel               pathLabel;
    private JPanel               durationPanel;
    private JTextField           midField;
    private JTabbedPane          tabs;
    private JLabel               minLabel;
    private JButton              resetButton;
    private JCheckBox            overrideCheck;
    private JPanel               buttonGrid;
    private JCheckBox            fillCheck;
    private JPanel               timestampPanel;
    /**
     * Raw limit text. saveSettings falls back to 30 when it does not parse and clamps the result
     * to the range 10 to 300.
     */
    private JTextField           limitField;
    private JTextField           folderField;
    private JLabel               optionsHintLabel;
    private JPanel               optionsTabPanel;
    /**
     * Capture count. It is parsed as an int together with rateField and durationField, and one
     * message covers a parse failure in any of the three.
     */
    private JTextField           countField;
    private JPanel               captureTabPanel;
    private JLabel               captureLabel;
    private JLabel               midLabel;
    private JLabel               rangeLabel;


    /**
     * Lets the user pick one image file and accepts it only if ImageIO can decode it and it is at
     * most 600 pixels wide and 400 high. On success the absolute path goes into imagePathField. On
     * failure an error dialog is shown and the field is emptied, so a rejected pick also discards
     * any earlier choice. Cancelling the chooser leaves the field as it was.
     */
    final void browseImage(final ActionEvent e) {
        final JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(false);
        chooser.setBorder(BorderFactory.createEmptyBorder(UiMetrics.borderSize, UiMetrics.borderSize, UiMetrics.borderSize, UiMetrics.borderSize));
        // The size and the preferred size get the same scaled dimensions, so the chooser opens at
        // that size however it is laid out.
        chooser.setSize(new Dimension(DisplayScale.get().scale(800, .65f), DisplayScale.get().scale(600, .45f)));
        chooser.setPreferredSize(new Dimension(DisplayScale.get().scale(800, .65f), DisplayScale.get().scale(600, .45f)));
        // The filter object receives this panel. Only what the filter accepts is listed, but a
        // typed file name can still reach the checks below.
        chooser.setFileFilter(new ImageFileFilter(this));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            final File imageFile = chooser.getSelectedFile();
            boolean error = false;
            BufferedImage image = null;
            // setUseCache is static on ImageIO, so turning off the disk cache here affects every
            // later ImageIO call in the program, not just this read.
            ImageIO.setUseCache(false);
            try {
                // ImageIO.read returns null when no installed reader understands the file, and
                // throws IOException when reading fails. Both end in the same error path.
                image = ImageIO.read(imageFile);
            } catch(IOException ex) {
                error = true;
            }
            // The bounds are inclusive. For example, 600x400 passes, 601x400 fails on width and
            // 800x300 fails on width even though its height fits. A null image is caught here
            // before its size is read.
            if(image == null || image.getWidth() > 600 || image.getHeight() > 400) {
                error = true;
            }
            if(!error) {
                imagePathField.setText(imageFile.getAbsolutePath());

            } else {
                // The same dialog is used for both failures, whether the file is undecodable or
                // oversized, so the user is not told which one happened.
                Dialogs.showMessage(this, Localizer.localize(ExpectedText.text("")), Localizer.localize(TextKeysAlt.key("")), JOptionPane.ERROR_MESSAGE);
                imagePathField.setText("");
            }
        }
    }


    /**
     * Copies every control back into SolvaZoMain, saves, and closes the dialog. The event argument
     * is never read, which is why confirmAndSave can pass null. Validation stops at the first
     * failing group with a message and a return, leaving the dialog open. Values are assigned
     * group by group, though, so groups handled before the failure keep their new values in memory
     * without being saved.
     */
    final void saveSettings(final ActionEvent e) {
        
        try {
            // The three parses share one try block, and each result is stored right after it is
            // parsed. If rateField fails, captureCount has already taken the new count when the
            // message appears.
            SolvaZoMain.captureCount = Integer.parseInt(countField.getText());
            SolvaZoMain.captureRate = Integer.parseInt(rateField.getText());
            SolvaZoMain.captureDuration = Integer.parseInt(durationField.getText());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, Localizer.localize(ExpectedText.text("")));
            return;
        }
        // The 30 is only an initial value. Every path that leaves this block without assigning a
        // parsed value returns early, so SolvaZoMain.interval is never set to it.
        int interval = 30;
        try {
            interval = Integer.parseInt(intervalField.getText());
            // Throwing NumberFormatException for an out-of-range value sends range errors to the
            // same catch and message as text that does not parse. The range is 5 to 60 inclusive:
            // "5" and "60" are accepted, while "4" and "61" are rejected.
            if (interval < 5 || interval > 60) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, Localizer.localize(TextKeysAlt.key("")));
            return;
        }
        SolvaZoMain.interval = interval;
        
        // The speed range is 1 to 3 inclusive, checked the same way as the interval. For example,
        // "2.5" is accepted and "0.5" is rejected with a message. Float.parseFloat also accepts
        // forms such as "1e0", which becomes 1.0.
        float speed = 1f;
        try {
            speed = Float.parseFloat(speedField.getText());
            if (speed < 1f || speed > 3f) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, Localizer.localize(ExpectedText.text("")));
            return;
        }
        SolvaZoMain.speedFactor = speed;
        
        // Only two camera versions are possible. An item whose text contains the key gives 6.6,
        // and anything else gives 5.7. Since cameraCombo is hidden, its selection is whatever the
        // constructor chose.
        if (cameraCombo.getModel().getSelectedItem().toString().contains(TextKeysAlt.key(""))) {
            SolvaZoMain.selectedCameraVersion = 6.6;
        } else {
            SolvaZoMain.selectedCameraVersion = 5.7;
        }
        
        // The branches are tested in order, and the first prefix match wins. A label that starts
        // with an earlier prefix therefore never reaches a later branch.
        if (presetCombo.getModel().getSelectedItem().toString().startsWith(ExpectedText.text(""))) {
            SolvaZoMain.preset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString().startsWith(TextKeysAlt.key(""))) {
            SolvaZoMain.preset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString().startsWith(ExpectedText.text(""))) {
            SolvaZoMain.preset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString().startsWith(TextKeysAlt.key(""))) {
            SolvaZoMain.preset = "";
        } else if (presetCombo.getModel().getSelectedItem().toString().startsWith(ExpectedText.text(""))) {
            SolvaZoMain.preset = "";
        } else {
            SolvaZoMain.preset = "";
        }
        
        SolvaZoMain.rawEnabled = rawCheck.isSelected();
        
        // The four range values are parsed in the order min, mid, max, end. A number outside 0 to
        // 1 does not stop saving. Min and mid fall back to 0, and max and end fall back to 1. For
        // example, min "1.5" is stored as 0 and max "-0.2" as 1. "NaN" fails both comparisons and
        // also falls back. Only text that does not parse shows the message, and by then the fields
        // before it are already stored.
        try {
            float value = 0;
            value = Float.parseFloat(minField.getText());
            if (value >= 0f && value <= 1f) {
                SolvaZoMain.minValue = value;
            } else {
                SolvaZoMain.minValue = 0f;
            }
            value = Float.parseFloat(midField.getText());
            if (value >= 0f && value <= 1f) {
                SolvaZoMain.midValue = value;
            } else {
                SolvaZoMain.midValue = 0f;
            }
            value = Float.parseFloat(maxField.getText());
            if (value >= 0f && value <= 1f) {
                SolvaZoMain.maxValue = value;
            } else {
                SolvaZoMain.maxValue = 1f;
            }
            value = Float.parseFloat(endField.getText());
            if (value >= 0f && value <= 1f) {
                SolvaZoMain.endValue = value;
            } else {
                SolvaZoMain.endValue = 1f;
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, Localizer.localize(TextKeysAlt.key("")));
            return;
        }
        
        SolvaZoMain.invertEnabled = invertCheck.isSelected();
        SolvaZoMain.normalizeEnabled = normalizeCheck.isSelected();
        SolvaZoMain.smoothEnabled = smoothCheck.isSelected();
        SolvaZoMain.fillEnabled = fillCheck.isSelected();
        SolvaZoMain.hiddenOptionEnabled = hiddenCheck.isSelected();
        SolvaZoMain.copyEnabled = copyCheck.isSelected();
        SolvaZoMain.title = titleField.getText();
        // The folder goes through a setter, while title and path are assigned directly. Whatever
        // the setter does with the text is applied at this point of the save.
        SolvaZoMain.setFolder(folderField.getText());
        SolvaZoMain.path = pathField.getText();
        SolvaZoMain.flipEnabled = flipCheck.isSelected();
        
        // Stored even when it is empty. After clearImage, or when the constructor left the field
        // blank under the license check, saving stores an empty image path.
        SolvaZoMain.imagePath = imagePathField.getText();
        
        SolvaZoMain.deleteEnabled = deleteCheck.isSelected();
        SolvaZoMain.hdrEnabled = hdrCheck.isSelected();
        SolvaZoMain.exposureEnabled = exposureCheck.isSelected();
        SolvaZoMain.autoEnabled = autoCheck.isSelected();
        // -1 marks that cropping is off. The constructor reads it back as cropCheck = (cropSetting
        // != -1). When the box is checked the value comes from the main window rather than from
        // this panel, so mainWindow has to be set.
        SolvaZoMain.cropSetting = cropCheck.isSelected() ? SolvaZoMain.mainWindow.getCropSetting() : -1;
        // Stored as 1 or 0, and the constructor turns it back into a check state with == 1.
        SolvaZoMain.outputOverride = overrideCheck.isSelected() ? 1 : 0;
        
        SolvaZoMain.outputPath = outputPathField.getText();
        
        try {
            // The spinner value is a String from the list model. Any entry that does not parse as
            // an int makes the stored count fall back to defaultFrameCount rather than stopping
            // the save.
            SolvaZoMain.frameCount = Integer.parseInt((String) frameSpinner.getValue());
        } catch(NumberFormatException ex) {
            SolvaZoMain.frameCount = SolvaZoMain.defaultFrameCount;
        }
        
        // Unparsable text is ignored silently and leaves 30 in place, which is then clamped. For
        // example, "abc" gives 30, "5" gives 10 and "1000" gives 300. Unlike the earlier groups,
        // this one never shows a message.
        int limit = 30;
        try {
            limit = Integer.parseInt(limitField.getText());
        } catch(NumberFormatException ex) {
        }
        if (limit > 300) {
            limit = 300;
        } else if (limit < 10) {
            limit = 10;
        }
        SolvaZoMain.limit = limit;
        
        // Everything above only changes in-memory statics. Saving is the step that persists them,
        // so it has to come after all assignments, including those from the last group.
        SolvaZoMain.getSettings().save();
        SolvaZoMain.getSettings();
        SolvaZoMain.mainWindow.showStatus(Localizer.localize(ExpectedText.text("")), Localizer.localize(TextKeysAlt.key("")));
        // The window is hidden first, then cast and disposed. A top-level ancestor that is not a
        // JDialog makes the cast throw after the window has already been hidden.
        getTopLevelAncestor().setVisible(false);
        ((JDialog) getTopLevelAncestor()).dispose();
    }


    /**
     * Enables the output path field and its browse button together from the state of the check box
     * that fired the event. The source has to be a JCheckBox, or the cast throws. A ChangeListener
     * is called on rollover and press as well as on selection, so this may run several times for
     * one click, with the same result each time.
     */
    void onCheckBoxChanged(final ChangeEvent e) {
        final JCheckBox box = (JCheckBox)e.getSource();
        outputPathField.setEnabled(box.isSelected());
        browseButton.setEnabled(box.isSelected());
    }


    final void doNothing(final ActionEvent e) {
    }


    /**
     * Closes the dialog without writing anything, so edits made in the panel are lost. Like
     * saveSettings, it hides first and relies on the ancestor being a JDialog.
     */
    final void closeDialog(final ActionEvent e) {
        getTopLevelAncestor().setVisible(false);
        ((JDialog)getTopLevelAncestor()).dispose();
    }


    /**
     * Asks a yes/no question and only on YES sets SolvaZoMain.resetRequested and then runs the
     * full save. Any other answer, including closing the question dialog, leaves the settings and
     * the flag untouched. Because saveSettings may return early on invalid input, the flag can be
     * set even though no save happened.
     */
    final void confirmAndSave(final ActionEvent e) {
        int choice = -1;
        choice = Dialogs.choose(this, Localizer.localize(ExpectedText.text("")), Localizer.localize(TextKeysAlt.key("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                                new String[] { Localizer.localize("YES"), Localizer.localize("") }, Localizer.localize(""));
        // The choice starts at -1 so that any result other than YES_OPTION falls through and does
        // nothing.
        if(choice == JOptionPane.YES_OPTION) {
            SolvaZoMain.resetRequested = true;
            // Passing null is possible only because saveSettings never uses its event argument.
            saveSettings(null);
        }
    }


    /**
     * Opens a chooser starting in one of several fixed directories to pick an output location. On
     * approval the chosen path goes into outputPathField and overrideCheck is turned on, so the
     * picked path takes effect at the next save.
     */
    void browseFolder(final ActionEvent e) {
        File startDir;
        // With the alternate folder in use, the first directory is tried and the second one is
        // used only if the first does not exist. Otherwise the else branch uses a single directory
        // without an existence check.
        if(SolvaZoMain.useAlternateFolder()) {
            startDir = new File(ExpectedText.text(""));
            if(!startDir.exists())
                startDir = new File(TextKeysAlt.key(""));

        } else {
            startDir = new File(ExpectedText.text(""));
        }
        final JFileChooser chooser = new JFileChooser(startDir);
        chooser.setMultiSelectionEnabled(false);
        // Looks up a named action in the chooser's own action map and runs it once before the
        // dialog opens, passing a null event.
        Action refreshAction = chooser.getActionMap().get(TextKeysAlt.key(""));
        refreshAction.actionPerformed(null);
        chooser.setBorder(BorderFactory.createEmptyBorder(UiMetrics.borderSize, UiMetrics.borderSize, UiMetrics.borderSize, UiMetrics.borderSize));
        chooser.setSize(new Dimension(DisplayScale.get().scale(800, .65f), DisplayScale.get().scale(600, .45f)));
        chooser.setPreferredSize(new Dimension(DisplayScale.get().scale(800, .65f), DisplayScale.get().scale(600, .45f)));
        chooser.setFileFilter(new FolderFileFilter(this));
        // invokeLater queues the task, and showOpenDialog below blocks while pumping events. The
        // task therefore runs while the chooser dialog is already open, not before it.
        Runnable r = new FileChooserTask(this, chooser);
        SwingUtilities.invokeLater(r);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            final File outputPathFile = chooser.getSelectedFile();
            outputPathField.setText(outputPathFile.getPath());
            // Selecting the box here enables the path field and the browse button through the
            // change handling, and makes saveSettings store outputOverride as 1.
            overrideCheck.setSelected(true);
        }     
    }


    /**
     * Only empties the field. Nothing changes in SolvaZoMain until saveSettings stores the empty
     * image path.
     */
    void clearImage(final ActionEvent e) {
        imagePathField.setText("");
    }

     
    /**
     * initComponents has to run first, because every step below dereferences the components it
     * creates. The rest loads the current statics into the controls and applies the license rules
     * for the image and frame-count controls.
     */
    public SettingsPanel() {
        initComponents();
    
        /* Custom tab UI */
        tabs.setUI(new TabUI(new Color(70, 70, 70)));
        // The tab UI is replaced and then installed on the same pane, after initComponents has
        // added all four tabs.
        TabUI.install(tabs);
    
        /* These components are not shown */ 
        modelHintLabel.setVisible(false);
        // Hidden controls still take part in saving. The camera selection set below is read by
        // saveSettings, and hiddenCheck's loaded state is written back unchanged unless code
        // elsewhere alters it.
        cameraCombo.setVisible(false);
        hiddenLabel.setVisible(false);
        hiddenCheck.setVisible(false);
    
        /* Set all fields, comboboxes, etc. to the currently saved values */
        countField.setText(SolvaZoMain.captureCount + "");
        rateField.setText(SolvaZoMain.captureRate + "");
        durationField.setText(SolvaZoMain.captureDuration + "");
        // The override state is loaded before browseButton and outputPathField are finally enabled
        // at the end of the constructor, which reads this box again.
        overrideCheck.setSelected(SolvaZoMain.outputOverride == 1);
        outputPathField.setText(SolvaZoMain.outputPath);
        limitField.setText(SolvaZoMain.limit + "");
        // Versions at or above 6.6 select one label and all lower versions select the other.
        // saveSettings maps the selection back to 6.6 or 5.7 only.
        if (SolvaZoMain.cameraVersion >= 6.6) {
            cameraCombo.getModel().setSelectedItem(ExpectedText.text(""));
        } else {
            cameraCombo.getModel().setSelectedItem(TextKeysAlt.key(""));
        }
        
        // Checked in order, and the first match sets the combo index from 1 to 5. No match selects
        // index 0.
        if (SolvaZoMain.preset.equals("")) {
            presetCombo.setSelectedIndex(1);
        } else if (SolvaZoMain.preset.equals("")) {
            presetCombo.setSelectedIndex(2);
        } else if (SolvaZoMain.preset.equals("")) {
            presetCombo.setSelectedIndex(3);
        } else if (SolvaZoMain.preset.equals("")) {
            presetCombo.setSelectedIndex(4);
        } else if (SolvaZoMain.preset.equals("")) {
            presetCombo.setSelectedIndex(5);
        } else {
            presetCombo.setSelectedIndex(0);
        }
        
        rawCheck.setSelected(SolvaZoMain.rawEnabled);
        intervalField.setText(SolvaZoMain.interval + "");
        // Floats become text such as "0.5" or "1.0", which Float.parseFloat in saveSettings reads
        // back to the same value.
        minField.setText(SolvaZoMain.minValue + "");
        midField.setText(SolvaZoMain.midValue + "");
        maxField.setText(SolvaZoMain.maxValue + "");
        endField.setText(SolvaZoMain.endValue + "");
        invertCheck.setSelected(SolvaZoMain.invertEnabled);
        smoothCheck.setSelected(SolvaZoMain.smoothEnabled);
        fillCheck.setSelected(SolvaZoMain.fillEnabled);
        hiddenCheck.setSelected(SolvaZoMain.hiddenOptionEnabled);
        copyCheck.setSelected(SolvaZoMain.copyEnabled);
        normalizeCheck.setSelected(SolvaZoMain.normalizeEnabled);
        titleField.setText(SolvaZoMain.title);
        folderField.setText(SolvaZoMain.getFolder());
        pathField.setText(SolvaZoMain.path);
        // The field shows the current display scale factor. saveSettings parses it and accepts
        // only 1 to 3.
        speedField.setText(DisplayScale.get().getFactor() + "");
        flipCheck.setSelected(SolvaZoMain.flipEnabled);
        // All three custom-image controls share one license check. When it fails, the user can
        // neither browse for an image nor clear it.
        clearImageButton.setEnabled(SolvaZoMain.license.allowsCustomImage());
        imagePathField.setEnabled(SolvaZoMain.license.allowsCustomImage());
        resetButton.setEnabled(SolvaZoMain.license.allowsCustomImage());
        // The stored path is shown only for the full or extended edition. Otherwise the field
        // stays empty, and saving the dialog writes that empty path back to SolvaZoMain.imagePath.
        if (SolvaZoMain.license.isFullEdition() || SolvaZoMain.license.isExtendedEdition()) {
           imagePathField.setText(SolvaZoMain.imagePath);
        }
        deleteCheck.setSelected(SolvaZoMain.deleteEnabled);
        hdrCheck.setSelected(SolvaZoMain.hdrEnabled);
        exposureCheck.setSelected(SolvaZoMain.exposureEnabled);
        autoCheck.setSelected(SolvaZoMain.autoEnabled);
        // Only the on/off state is shown. The crop value itself is fetched again from the main
        // window when saving.
        cropCheck.setSelected(SolvaZoMain.cropSetting != -1);
        
        // A count other than 1 is rounded down to an even number by integer division. For example,
        // 7 gives (7 / 2) * 2 = 6, and 9 gives 8. Only a count of exactly 1 goes on to the other
        // branches.
        int spinnerValue = SolvaZoMain.frameCount;
        if (spinnerValue != 1) {
            spinnerValue = (SolvaZoMain.frameCount / 2) * 2;
        } else if (spinnerValue > SolvaZoMain.maxFrameCount) {
            spinnerValue = SolvaZoMain.maxFrameCount;
        } else if (spinnerValue < SolvaZoMain.minFrameCount) {
            spinnerValue = SolvaZoMain.minFrameCount;
        }
        // The flag is the inverse of the license permission, so true means the spinner is locked
        // to the default count.
        spinnerAllowed = !SolvaZoMain.license.allowsFrameChoice();
        if (spinnerAllowed) {
            frameSpinner.setEnabled(false);
            frameSpinner.setValue(SolvaZoMain.defaultFrameCount + "");
        } else {
            try {
                // The list model accepts only strings it contains. A count that is missing from
                // the list throws, the count is logged, and the default is shown instead.
                frameSpinner.setValue(spinnerValue + "");
            } catch (Exception ex) {
                SolvaZoMain.log.error(spinnerValue + "");
                frameSpinner.setValue(SolvaZoMain.defaultFrameCount + "");
            }
        }
        // Only the width is scaled, and the button keeps its unscaled minimum height.
        applyButton.setMinimumSize(new Dimension(DisplayScale.get().scale(applyButton.getMinimumSize().width), applyButton.getMinimumSize().height));
        // Shows the recommended frame count, with a localized suffix appended only when the
        // spinner is locked.
        valueLabel.setText(SolvaZoMain.recommendedFrameCount + (spinnerAllowed ? "" + Localizer.localize(ExpectedText.text("")) + "" : ""));
        // Set explicitly here so that the path controls match the loaded override state even
        // though initComponents started browseButton disabled.
        browseButton.setEnabled(overrideCheck.isSelected());
        outputPathField.setEnabled(overrideCheck.isSelected());
    }


    /**
     * Creates all controls and nests them with GroupLayout into four tabs in this order: general
     * settings, capture, the title/folder/path fields and options. Below the tabs sits a button
     * bar. Sizes go through DisplayScale so they follow the display scale. The listener objects
     * attached here receive this panel, and SolvaZoMain.mainWindow has to exist already, because
     * the spinner's font is read from it.
     */
    private void initComponents() {
        
        tabs = new javax.swing.JTabbedPane();
        mainTabPanel = new javax.swing.JPanel();
        settingsPanel = new javax.swing.JPanel();
        hiddenLabel = new javax.swing.JLabel();
        cameraCombo = new javax.swing.JComboBox<>();
        presetCombo = new javax.swing.JComboBox<>();
        presetLabel = new javax.swing.JLabel();
        modelHintLabel = new javax.swing.JLabel();
        rawCheck = new javax.swing.JCheckBox();
        intervalHintLabel = new javax.swing.JLabel();
        intervalField = new javax.swing.JTextField();
        intervalLabel = new javax.swing.JLabel();
        fillCheck = new javax.swing.JCheckBox();
        hiddenCheck = new javax.swing.JCheckBox();
        copyCheck = new javax.swing.JCheckBox();
        smoothCheck = new javax.swing.JCheckBox();
        speedLabel = new javax.swing.JLabel();
        speedField = new javax.swing.JTextField();
        flipCheck = new javax.swing.JCheckBox();
        imageLabel = new javax.swing.JLabel();
        imagePathField = new javax.swing.JTextField();
        resetButton = new javax.swing.JButton();
        clearImageButton = new javax.swing.JButton();
        capturePanel = new javax.swing.JPanel();
        captureTabPanel = new javax.swing.JPanel();
        rateField = new javax.swing.JTextField();
        countField = new javax.swing.JTextField();
        // Two labels are locals rather than fields, because nothing outside this layout code
        // refers to them again.
        javax.swing.JLabel betweenLabel = new javax.swing.JLabel();
        javax.swing.JLabel countLabel = new javax.swing.JLabel();
        captureLabel = new javax.swing.JLabel();
        durationPanel = new javax.swing.JPanel();
        durationLabel = new javax.swing.JLabel();
        durationField = new javax.swing.JTextField();
        outputPathPanel = new javax.swing.JPanel();
        outputPathField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();
        folderLabel = new javax.swing.JLabel();
        overrideCheck = new javax.swing.JCheckBox();
        timestampPanel = new javax.swing.JPanel();
        pathPanel = new javax.swing.JPanel();
        titleLabel = new javax.swing.JLabel();
        titleField = new javax.swing.JTextField();
        subtitleLabel = new javax.swing.JLabel();
        folderField = new javax.swing.JTextField();
        pathLabel = new javax.swing.JLabel();
        pathField = new javax.swing.JTextField();
        optionsTabPanel = new javax.swing.JPanel();
        optionsPanel = new javax.swing.JPanel();
        invertCheck = new javax.swing.JCheckBox();
        optionsHintLabel = new javax.swing.JLabel();
        normalizeCheck = new javax.swing.JCheckBox();
        optionsRow = new javax.swing.JPanel();
        midField = new javax.swing.JTextField();
        endField = new javax.swing.JTextField();
        maxLabel = new javax.swing.JLabel();
        minLabel = new javax.swing.JLabel();
        minField = new javax.swing.JTextField();
        maxField = new javax.swing.JTextField();
        outputPathLabel = new javax.swing.JLabel();
        rangeLabel = new javax.swing.JLabel();
        midLabel = new javax.swing.JLabel();
        deleteCheck = new javax.swing.JCheckBox();
        frameLabel = new javax.swing.JLabel();
        spinnerHintLabel = new javax.swing.JLabel();
        valueLabel = new javax.swing.JLabel();
        hdrCheck = new javax.swing.JCheckBox();
        exposureCheck = new javax.swing.JCheckBox();
        cropCheck = new javax.swing.JCheckBox();
        autoCheck = new javax.swing.JCheckBox();
        frameSpinner = new javax.swing.JSpinner();
        limitLabel = new javax.swing.JLabel();
        limitField = new javax.swing.JTextField();
        buttonBar = new javax.swing.JPanel();
        buttonGrid = new javax.swing.JPanel();
        applyButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        tabs.setName(Localizer.localize(TextKeysAlt.key("")));

        hiddenLabel.setText(Localizer.localize(ExpectedText.text("")));

        // The two camera labels used here are the ones the constructor and saveSettings select and
        // test, so changing them means changing those places as well.
        cameraCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { TextKeysAlt.key(""), ExpectedText.text("") }));
        cameraCombo.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(142), DisplayScale.get().scale(26, .5f)));
        // The position of each label in the model is the combo index the constructor selects, and
        // saveSettings tests the labels by prefix.
        presetCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text("") }));
        presetCombo.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(117), DisplayScale.get().scale(26, .5f)));

        presetLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        modelHintLabel.setText(Localizer.localize(ExpectedText.text("")));

        rawCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        // The same pair of hover and selected-hover icons from ThemeSetup is given to every check
        // box in the panel so they all look alike.
        rawCheck.setRolloverIcon(ThemeSetup.iconHover);
        rawCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        // Keeps the current font style and adds italics, so a bold label would become bold italic.
        intervalHintLabel.setFont(intervalHintLabel.getFont().deriveFont(intervalHintLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        intervalHintLabel.setText(Localizer.localize(ExpectedText.text("")));

        intervalField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        intervalField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        intervalLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        fillCheck.setText(Localizer.localize(ExpectedText.text("")));
        fillCheck.setRolloverIcon(ThemeSetup.iconHover);
        fillCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        hiddenCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        hiddenCheck.setRolloverIcon(ThemeSetup.iconHover);
        hiddenCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        copyCheck.setText(Localizer.localize(ExpectedText.text("")));
        copyCheck.setRolloverIcon(ThemeSetup.iconHover);
        copyCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);
        
        smoothCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        smoothCheck.setRolloverIcon(ThemeSetup.iconHover);
        smoothCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        speedLabel.setText(Localizer.localize(ExpectedText.text("")));

        speedField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This starting text is replaced in the constructor by the display scale factor.
        speedField.setText(TextKeysAlt.key(""));
        speedField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));
        
        flipCheck.setText(Localizer.localize(ExpectedText.text("")));
        flipCheck.setRolloverIcon(ThemeSetup.iconHover);
        flipCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        imageLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        imagePathField.setToolTipText("");
        // Starts disabled. The constructor enables it only if the license allows a custom image.
        imagePathField.setEnabled(false);
        imagePathField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(400), DisplayScale.get().scale(26, .5f)));

        resetButton.setText(Localizer.localize(ExpectedText.text("")));
        // Starts disabled, and the constructor then enables it depending on the license.
        resetButton.setEnabled(false);
        resetButton.addActionListener(new ResetAction(this));

        clearImageButton.setText(Localizer.localize(TextKeysAlt.key("")));
        clearImageButton.addActionListener(new ClearImageAction(this));

        GroupLayout settingsLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsLayout);
        // General tab layout. The check boxes, the interval row and the preset/speed rows form one
        // column with the image label. An elastic gap with a preferred width of 327 follows the
        // column, and the image path row below it stretches to the full width.
        settingsLayout.setHorizontalGroup(
            settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(settingsLayout.createSequentialGroup()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
            .addComponent(flipCheck)
            .addComponent(smoothCheck)
            .addComponent(copyCheck)
            .addComponent(hiddenCheck)
            .addComponent(fillCheck)
            .addComponent(rawCheck)
            .addGroup(settingsLayout.createSequentialGroup()
            .addComponent(intervalLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(intervalField, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(intervalHintLabel))
            .addGroup(settingsLayout.createSequentialGroup()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(presetLabel)
            .addComponent(hiddenLabel)
            .addComponent(speedLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsLayout.createSequentialGroup()
            .addComponent(cameraCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(modelHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addComponent(speedField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
            .addComponent(presetCombo, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))
            .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(0, 327, Short.MAX_VALUE))
            .addGroup(settingsLayout.createSequentialGroup()
            .addComponent(imagePathField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(clearImageButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(resetButton)))
            .addContainerGap())
        );
        // The clear and reset buttons get the same width, that of the wider one.
        settingsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {clearImageButton, resetButton});

        // The vertical order sets the top-to-bottom reading order. The gap at the bottom has a
        // minimum of 76 and takes up extra height.
        settingsLayout.setVerticalGroup(
            settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(settingsLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(hiddenLabel)
            .addComponent(cameraCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(modelHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(presetLabel)
            .addComponent(presetCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(speedLabel)
            .addComponent(speedField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(18, 18, 18)
            .addComponent(rawCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(copyCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(fillCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(hiddenCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(intervalLabel)
            .addComponent(intervalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(intervalHintLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(smoothCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(flipCheck)
            .addGap(18, 18, 18)
            .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(imagePathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(resetButton)
            .addComponent(clearImageButton))
            .addContainerGap(76, Short.MAX_VALUE))
        );
        // The four listed check boxes share one height, so their rows stay evenly spaced.
        settingsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {copyCheck, rawCheck, fillCheck, hiddenCheck});

        GroupLayout mainTabLayout = new GroupLayout(mainTabPanel);
        mainTabPanel.setLayout(mainTabLayout);
        mainTabLayout.setHorizontalGroup(
            mainTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainTabLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );

        // A fixed gap of 20 above the inner panel gives the first tab its top margin. The capture
        // and title tabs use the same wrapper.
        mainTabLayout.setVerticalGroup(
            mainTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainTabLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );

        tabs.addTab(Localizer.localize(ExpectedText.text("")), mainTabPanel);

        rateField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        rateField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(65), DisplayScale.get().scale(26, .5f)));

        countField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        countField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(65), DisplayScale.get().scale(26, .5f)));

        betweenLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // This label's text is not localized and sits between the count and rate fields.
        betweenLabel.setText(TextKeysAlt.key(""));
        betweenLabel.setToolTipText("");
        betweenLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        countLabel.setText(Localizer.localize(ExpectedText.text("")));

        captureLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        durationLabel.setText(Localizer.localize(ExpectedText.text("")));

        durationField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        durationField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(65), DisplayScale.get().scale(26, .5f)));

        // Duration row, with zero gaps above and below so it lines up tightly inside the capture
        // tab.
        GroupLayout durationLayout = new GroupLayout(durationPanel);
        durationPanel.setLayout(durationLayout);
        durationLayout.setHorizontalGroup(
            durationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(durationLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(10, 10, 10)
            .addComponent(durationField, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
        );
        durationLayout.setVerticalGroup(
            durationLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(durationLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(durationLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(0, 0, 0))
        );

        browseButton.setText(Localizer.localize(TextKeysAlt.key("")));
        // Starts disabled, and the constructor enables it only when overrideCheck is selected.
        browseButton.setEnabled(false);
        browseButton.addActionListener(new BrowseImageAction(this));

        folderLabel.setText(Localizer.localize(ExpectedText.text("")));

        overrideCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        overrideCheck.setRolloverIcon(ThemeSetup.iconHover);
        overrideCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);
        // Registered on overrideCheck, which browseFolder also selects. A ChangeListener fires on
        // every model change of the button, including rollover.
        overrideCheck.addChangeListener(new OverrideToggleListener(this));

        GroupLayout outputLayout = new GroupLayout(outputPathPanel);
        outputPathPanel.setLayout(outputLayout);
        // The output path field has a fixed preferred width of 585, and the label takes up any
        // extra width.
        outputLayout.setHorizontalGroup(
            outputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(outputLayout.createSequentialGroup()
            .addGroup(outputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(outputLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(folderLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(outputPathField, GroupLayout.PREFERRED_SIZE, 585, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, 18)
            .addComponent(browseButton))
            .addComponent(overrideCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addContainerGap())
        );
        outputLayout.setVerticalGroup(
            outputLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(outputLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(overrideCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(outputLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(folderLabel)
            .addComponent(outputPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(browseButton))
            .addContainerGap())
        );

        // Capture tab layout: the heading, the count/rate row, the duration panel and the output
        // path panel in one left-aligned column, with an elastic right margin of at least 206.
        GroupLayout captureTabLayout = new GroupLayout(captureTabPanel);
        captureTabPanel.setLayout(captureTabLayout);
        captureTabLayout.setHorizontalGroup(
            captureTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(captureTabLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(captureTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(captureTabLayout.createSequentialGroup()
            .addComponent(countLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(countField, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(betweenLabel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
            .addComponent(captureLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(durationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(outputPathPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(206, Short.MAX_VALUE))
        );
        // The count and rate fields share one width.
        captureTabLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {countField, rateField});

        captureTabLayout.setVerticalGroup(
            captureTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(captureTabLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(captureLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(40, 40, 40)
            .addGroup(captureTabLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(countLabel)
            .addComponent(countField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(betweenLabel)
            .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(durationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(40, 40, 40)
            .addComponent(outputPathPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(275, Short.MAX_VALUE))
        );

        GroupLayout captureLayout = new GroupLayout(capturePanel);
        capturePanel.setLayout(captureLayout);
        captureLayout.setHorizontalGroup(
            captureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(captureLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(captureTabPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        captureLayout.setVerticalGroup(
            captureLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(captureLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(captureTabPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        tabs.addTab(Localizer.localize(ExpectedText.text("")), capturePanel);
        capturePanel.getAccessibleContext().setAccessibleName("");

        titleLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        titleField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(400), DisplayScale.get().scale(26, .5f)));

        subtitleLabel.setText(Localizer.localize(ExpectedText.text("")));

        folderField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(400), DisplayScale.get().scale(26, .5f)));

        pathLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        pathField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(400), DisplayScale.get().scale(26, .5f)));

        // The title, folder and path fields stretch with the panel, and the path field's preferred
        // width of 869 sets the column width.
        GroupLayout pathLayout = new GroupLayout(pathPanel);
        pathPanel.setLayout(pathLayout);
        pathLayout.setHorizontalGroup(
            pathLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pathLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pathLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(titleLabel)
            .addComponent(subtitleLabel)
            .addComponent(pathLabel))
            .addGap(18, 18, 18)
            .addGroup(pathLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(folderField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(titleField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pathField, GroupLayout.DEFAULT_SIZE, 869, Short.MAX_VALUE))
            .addContainerGap())
        );
        pathLayout.setVerticalGroup(
            pathLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pathLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(pathLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(titleLabel)
            .addComponent(titleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(pathLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(subtitleLabel)
            .addComponent(folderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(pathLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(pathLabel)
            .addComponent(pathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(415, Short.MAX_VALUE))
        );
        // The three text fields share one height.
        pathLayout.linkSize(SwingConstants.VERTICAL, new Component[] {folderField, titleField, pathField});

        GroupLayout timestampLayout = new GroupLayout(timestampPanel);
        timestampPanel.setLayout(timestampLayout);
        timestampLayout.setHorizontalGroup(
            timestampLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timestampLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(pathPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        timestampLayout.setVerticalGroup(
            timestampLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, timestampLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(pathPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );

        tabs.addTab(Localizer.localize(ExpectedText.text("")), timestampPanel);

        invertCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        invertCheck.setRolloverIcon(ThemeSetup.iconHover);
        invertCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        // Italic and two points smaller than the label's current font.
        optionsHintLabel.setFont(optionsHintLabel.getFont().deriveFont(optionsHintLabel.getFont().getStyle() | java.awt.Font.ITALIC, optionsHintLabel.getFont().getSize()-2));
        optionsHintLabel.setText(Localizer.localize(ExpectedText.text("")));

        normalizeCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        normalizeCheck.setRolloverIcon(ThemeSetup.iconHover);
        normalizeCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        midField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The range fields get starting text here that the constructor later replaces with the
        // stored values.
        midField.setText(ExpectedText.text(""));
        midField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        endField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        endField.setText(TextKeysAlt.key(""));
        endField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        maxLabel.setText(ExpectedText.text(""));

        minLabel.setText(TextKeysAlt.key(""));

        minField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        minField.setText(ExpectedText.text(""));
        minField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        maxField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        maxField.setText(TextKeysAlt.key(""));
        maxField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        outputPathLabel.setText(ExpectedText.text(""));

        rangeLabel.setText(Localizer.localize(TextKeysAlt.key("")));
        rangeLabel.setToolTipText("");

        midLabel.setText(ExpectedText.text(""));

        // A single row of range fields in the order min, mid, max, end, matching the order
        // saveSettings parses them.
        GroupLayout optionsRowLayout = new GroupLayout(optionsRow);
        optionsRow.setLayout(optionsRowLayout);
        optionsRowLayout.setHorizontalGroup(
            optionsRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsRowLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addComponent(rangeLabel)
            .addGap(18, 18, 18)
            .addComponent(minLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(minField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(midLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(midField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(maxLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(maxField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(outputPathLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(endField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(385, Short.MAX_VALUE))
        );
        optionsRowLayout.setVerticalGroup(
            optionsRowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsRowLayout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(optionsRowLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(rangeLabel)
            .addComponent(minField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(midField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(maxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(endField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(minLabel)
            .addComponent(midLabel)
            .addComponent(maxLabel)
            .addComponent(outputPathLabel))
            .addContainerGap())
        );
        // The four range fields share one height.
        optionsRowLayout.linkSize(SwingConstants.VERTICAL, new Component[] {minField, maxField, midField, endField});

        deleteCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        deleteCheck.setRolloverIcon(ThemeSetup.iconHover);
        deleteCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        frameLabel.setText(Localizer.localize(ExpectedText.text("")));

        spinnerHintLabel.setText(Localizer.localize(TextKeysAlt.key("")));

        valueLabel.setText(ExpectedText.text(""));
        valueLabel.setToolTipText("");

        hdrCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        hdrCheck.setRolloverIcon(ThemeSetup.iconHover);
        hdrCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        exposureCheck.setText(Localizer.localize(ExpectedText.text("")));
        // The action command is set to localized text, so code that compares this command has to
        // use the same localized string.
        exposureCheck.setActionCommand(Localizer.localize(TextKeysAlt.key("")));
        exposureCheck.setRolloverIcon(ThemeSetup.iconHover);
        exposureCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        cropCheck.setText(Localizer.localize(ExpectedText.text("")));
        cropCheck.setRolloverIcon(ThemeSetup.iconHover);
        cropCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);

        autoCheck.setText(Localizer.localize(TextKeysAlt.key("")));
        autoCheck.setRolloverIcon(ThemeSetup.iconHover);
        autoCheck.setRolloverSelectedIcon(ThemeSetup.iconInfo);
        // Unlike the other check boxes, this one has its own action listener.
        autoCheck.addActionListener(new AutoToggleAction(this));

        // Reads the font from the main window, which throws NullPointerException if
        // SolvaZoMain.mainWindow has not been set before this panel is constructed.
        frameSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        // The entries are strings, and the constructor and saveSettings convert them with
        // Integer.parseInt. An entry that does not parse is treated as a failed parse in both
        // places.
        frameSpinner.setModel(new javax.swing.SpinnerListModel(new String[] {ExpectedText.text(""), "", TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key(""), ExpectedText.text(""), TextKeysAlt.key("") }));
        // A ListEditor shows the current list entry and accepts only values that are in the list.
        frameSpinner.setEditor(new JSpinner.ListEditor(frameSpinner));
        frameSpinner.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));
        // Each change of the spinner value goes through this listener, which is given the panel.
        frameSpinner.addChangeListener(new FrameCountChangeListener(this));

        limitLabel.setText(Localizer.localize(ExpectedText.text("")));

        limitField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts empty, and the constructor then fills it with the stored limit.
        limitField.setText("");
        limitField.setPreferredSize(new java.awt.Dimension(DisplayScale.get().scale(45), DisplayScale.get().scale(26, .5f)));

        GroupLayout optionsLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsLayout);
        // Options tab layout. The check boxes get a preferred width of 1018 and stretch. The limit
        // row forms its own sequential group, so it is aligned apart from the main column.
        optionsLayout.setHorizontalGroup(
            optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsLayout.createSequentialGroup()
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(invertCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(optionsRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(optionsLayout.createSequentialGroup()
            .addComponent(frameLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(frameSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(spinnerHintLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(valueLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addComponent(deleteCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
            .addComponent(normalizeCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
            .addComponent(hdrCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
            .addComponent(exposureCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
            .addComponent(cropCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
            .addComponent(autoCheck, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)))
            .addGroup(optionsLayout.createSequentialGroup()
            .addGap(25, 25, 25)
            .addComponent(optionsHintLabel)))
            .addContainerGap())
            .addGroup(optionsLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(limitLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(limitField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Top to bottom: the range row, the frame-count row, the limit row, then the check boxes.
        // A bottom gap with a minimum of 115 absorbs extra height.
        optionsLayout.setVerticalGroup(
            optionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsLayout.createSequentialGroup()
            .addGap(20, 20, 20)
            .addComponent(optionsRow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(frameLabel)
            .addComponent(spinnerHintLabel)
            .addComponent(valueLabel)
            .addComponent(frameSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(optionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(limitLabel)
            .addComponent(limitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(invertCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(optionsHintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(normalizeCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(deleteCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(hdrCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(exposureCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(cropCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(autoCheck)
            .addContainerGap(115, Short.MAX_VALUE))
        );

        GroupLayout optionsTabLayout = new GroupLayout(optionsTabPanel);
        optionsTabPanel.setLayout(optionsTabLayout);
        optionsTabLayout.setHorizontalGroup(
            optionsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsTabLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        optionsTabLayout.setVerticalGroup(
            optionsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsTabLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
        );
        // The options tab is added last, so it is the fourth tab.
        tabs.addTab(Localizer.localize(TextKeysAlt.key("")), optionsTabPanel);

        buttonBar.setLayout(new BorderLayout());

        // One row with two equal cells 20 pixels apart, so the apply and cancel buttons always
        // have the same size.
        buttonGrid.setLayout(new java.awt.GridLayout(1, 2, 20, 0));

        applyButton.setText(Localizer.localize(ExpectedText.text("")));
        applyButton.addActionListener(new ApplyAction(this));
        buttonGrid.add(applyButton);

        cancelButton.setText(Localizer.localize(TextKeysAlt.key("")));
        cancelButton.addActionListener(new CancelAction(this));
        buttonGrid.add(cancelButton);

        // The grid and the close button are placed in the button bar's BorderLayout through string
        // constraints.
        buttonBar.add(buttonGrid, ExpectedText.text(""));

        closeButton.setText(Localizer.localize(TextKeysAlt.key("")));
        closeButton.addActionListener(new CloseAction(this));
        buttonBar.add(closeButton, ExpectedText.text(""));

        GroupLayout rootLayout = new GroupLayout(this);
        this.setLayout(rootLayout);
        // The root layout puts the tabs above the button bar. The button bar stretches
        // horizontally, and a gap of 18 separates it from the tabs.
        rootLayout.setHorizontalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rootLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs)
            .addGroup(GroupLayout.Alignment.TRAILING, rootLayout.createSequentialGroup()
            .addComponent(buttonBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())))
        );
        rootLayout.setVerticalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rootLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(tabs)
            .addGap(18, 18, 18)
            .addComponent(buttonBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
        );
    }


    /**
     * Colours the hint and value labels by comparing the picked count with
     * SolvaZoMain.recommendedFrameCount. This happens only when frame choice is allowed, that is
     * when spinnerAllowed is false. For example, with a recommended count of 8, picking 10 shows
     * the too-high colour, 6 shows the too-low colour and 8 shows the neutral colour.
     */
    void onSpinnerChanged(final ChangeEvent e) {
        if (!spinnerAllowed) {
            int value = 2;
            try {
                // An entry that does not parse returns at once, and the labels keep whatever
                // colour they had before.
                value = Integer.parseInt((String) frameSpinner.getValue());
            } catch (NumberFormatException ex) {
                return;
            }
            
            // Both labels always change together, so they never show different colours.
            if (value > SolvaZoMain.recommendedFrameCount) {
                spinnerHintLabel.setForeground(Colors.tooHigh);
                valueLabel.setForeground(Colors.tooHigh);
            } else {
                if (value < SolvaZoMain.recommendedFrameCount) {
                    spinnerHintLabel.setForeground(Colors.tooLow);
                    valueLabel.setForeground(Colors.tooLow);
                } else {
                    spinnerHintLabel.setForeground(Colors.neutral);
                    valueLabel.setForeground(Colors.neutral);
                }
            }
        }
    }
    
}
