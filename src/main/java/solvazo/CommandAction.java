/*
 * Routes a menu or button event to an operation on the main window or the file loader, chosen by
 * the command string the action was built with. Every constructed action joins one static list, so
 * setAllEnabled can switch the whole set on or off at once, except actions whose enabledFlag is
 * false. Each event first refreshes the shared static references to the main app, window and
 * loader, then tests the command against a chain of keys in order. Only the first matching branch
 * runs, and some matching branches do nothing. A few branches also read the event's modifier keys
 * or its source to pick a variant.
 */
package solvazo;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.AlternateSequenceOperation;
import unnamed.SequenceOperation;
import unnamed.SettingsPanel;
import unnamed.StringKeys;
import unnamed.Triangle;

/**
 * Action for commands triggered by menu clicks or button clicks
 *
 */
public class CommandAction extends AbstractAction {
	
	/**
	 * Holds every CommandAction built by either constructor; nothing in this class removes
	 * entries, so a registered action stays reachable from setAllEnabled.
	 */
	private static Vector instances = new Vector();
	/**
	 * Fixed by the constructor and used only to pick a branch in actionPerformed.
	 */
	private String command = "";
	
	// shared main app object
	private static SolvaZoMain app;
	/**
	 * Static like app and mainFrame, so all actions share one reference; it is reassigned at the
	 * start of every actionPerformed call.
	 */
	private static FileLoader fileLoader;
	/**
	 * Package-visible and shared by all instances; its value is only as fresh as the most recent
	 * event handled by any action.
	 */
	static MainFrame mainFrame;
	/**
	 * When false, setAllEnabled leaves this action's enabled state untouched, which lets an action
	 * stay disabled (or enabled) regardless of global switching.
	 */
	public boolean enabledFlag = true;
	
	/**
	 * Example: with three registered actions where one has enabledFlag false, setAllEnabled(false)
	 * disables two and the third keeps whatever state it had.
	 */
	public static void setAllEnabled(boolean enabled) {
		for (int i=0; i<instances.size(); i++) {
			CommandAction action = (CommandAction)instances.get(i);
			if (action.enabledFlag) {
				action.setEnabled(enabled);
			}
		}
	}
	
	
	/**
	 * Branches are tested from top to bottom; if two keys compare equal, only the earlier branch
	 * can ever run.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The statics are refreshed before any branch so that every branch works on the app's
		// current window and loader.
		app = SolvaZoMain.getInstance();
		mainFrame = app.mainFrame;
		fileLoader = app.fileLoader;
		
		if (command.equals(StringKeys.value(""))) {
			
			// Holding the menu shortcut key or Shift clears the session before loading; a plain
			// click loads without clearing.
			int modifiers = e.getModifiers();
			if ((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 ||
					(modifiers & ActionEvent.SHIFT_MASK) != 0) {
				mainFrame.getSession().clear();
			}
			mainFrame.loadSequence();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			// Always clears first, unlike the first branch, which clears only when a modifier key
			// is held.
			mainFrame.getSession().clear();
			mainFrame.loadSequence();
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.openFolder();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.refreshFolder();
		
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.handleAction(e);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			// Passes the toolkit's extended shortcut mask, not the modifiers carried by this
			// event.
			mainFrame.handleShortcut(Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showPreview();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.showHistogram();
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showKeyframes();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// Without a table model this branch does nothing at all.
			if(mainFrame.getTableModel()!=null)
			{
				
				// Same modifier test as the first branch: with the shortcut key or Shift,
				// applyToPhotos runs with false; otherwise the photos are only selected.
				int modifiers = e.getModifiers();
				if ((modifiers & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0 ||
						(modifiers & ActionEvent.SHIFT_MASK) != 0) {
					mainFrame.applyToPhotos(app.getPhotos(), false);
					
				} else {
					// select
					mainFrame.selectPhotos(app.getPhotos());
				}
			}
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.clearSelection();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.setViewMode(1);
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.setViewMode(2);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.setViewMode(3);
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.setViewMode(4);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.setViewMode(5);
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.setViewMode(0);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			String dialogTitle = StringKeys.value(""); 
			
			
			// JDialog(Frame, String) creates a modeless dialog, so setVisible returns at once and
			// the main window stays usable.
			JDialog dialog = new JDialog(mainFrame, Localizer.translate(dialogTitle));
			// Preferred and current size are computed identically; the minimum set below differs
			// only in its smaller width base (850 against 1050).
			dialog.setPreferredSize(new Dimension(DisplayScale.getInstance().scaleWithin(1050, 0.6f), DisplayScale.getInstance().scaleWithin(550, 0.45f)));
			dialog.setSize(new Dimension(DisplayScale.getInstance().scaleWithin(1050, 0.6f), DisplayScale.getInstance().scaleWithin(550, 0.45f)));
			dialog.setMinimumSize(new Dimension(DisplayScale.getInstance().scaleWithin(850, 0.6f), DisplayScale.getInstance().scaleWithin(550, 0.45f)));
			((JPanel)dialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(DisplayScale.getInstance().scale(10), DisplayScale.getInstance().scale(10), DisplayScale.getInstance().scale(10), DisplayScale.getInstance().scale(10)));

			dialog.getContentPane().add(new SettingsPanel());
			
			dialog.setResizable(true);
			
			// Positioning happens before setVisible so the dialog first appears over the main
			// window.
			dialog.setLocationRelativeTo(mainFrame); // center on main window
			dialog.setVisible(true);
			
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			if(mainFrame.getTableModel()!=null)
			{
				// Whether the change reaches all photos is decided by the window's applyAll field,
				// not by this event.
				mainFrame.applyToPhotos(app.getPhotos(), mainFrame.applyAll);
			}
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// select
			mainFrame.selectRow(mainFrame.getTable().getSelectedRow());
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			// This and the next branch both work on all selected rows, differing only in the
			// boolean flag passed.
			mainFrame.processRows(mainFrame.getTable().getSelectedRows(), false);
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.processRows(mainFrame.getTable().getSelectedRows(), true);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.addKeyframes();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.reloadPhotos(SolvaZoMain.getInstance().getPhotos());
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.saveMetadata();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.loadMetadata();
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showMessage(Localizer.translate(StringKeys.value("")), false);
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.updateView(false);
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.exportSequence();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.importSequence();
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.undo();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.redo();
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// Uses the window's current selectedColumn; the next branch differs only in passing
			// true.
			mainFrame.applyColumn(mainFrame.selectedColumn, false);
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.applyColumn(mainFrame.selectedColumn, true);
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.resetColumn(mainFrame.selectedColumn);
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.openRenderDialog();
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.startRender();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.runOperation(app.getPhotos(), new SequenceOperation());
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.runOperation(app.getPhotos(), new AlternateSequenceOperation());
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			fileLoader.load();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			fileLoader.reload();
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.getTable().selectAll();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// only call this if the toggle button is switched on
			if(e.getSource() instanceof JToggleButton)
			{
				if(((JToggleButton)e.getSource()).isSelected())
					mainFrame.activateMode();
			}
			else
				mainFrame.activateMode();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showLog();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.showHelp();
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showInfo();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.closeSequence();
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showAbout();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.showOptions();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.getFileHandler().open(null, false, true, mainFrame.getSettingsPath());
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.resetLayout();
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			
		} else if (command.equals(StringKeys.value(""))) {
			
			mainFrame.startProcessing();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			// Clears both views, disables the process button and leaves processing mode before the
			// save item and status bar are refreshed.
			mainFrame.primaryView.reset();
			mainFrame.secondaryView.reset();
			mainFrame.getToolbar().getProcessButton().setEnabled(false);
			mainFrame.setProcessing(false);
			
			// Save stays enabled only while the session still has photos.
			mainFrame.actions.saveItem.setEnabled(mainFrame.getSession().hasPhotos());
			
			mainFrame.getToolbar().getStatusBar().refresh();
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// Stops playback before the session is reset.
			mainFrame.getToolbar().getPlayButton().setSelected(false);
			mainFrame.getSession().reset();
			// Restores the column count to the fixed table columns plus one per photo column,
			// discarding any extra columns.
			mainFrame.getTableModel().setColumnCount(PhotoTableModel.columnOffset + Photo.columnCount);
			mainFrame.updateTitle();
			mainFrame.actions.renderItem.setEnabled(false);
			// The navigator goes back to the first position before the view is reset.
			mainFrame.getSession().getNavigator().moveTo(0);
			mainFrame.resetView();
			
		} else if (command.equals(Triangle.unscramble(""))) {
			
			mainFrame.openSequenceFolder();
			
		} else if (command.equals(StringKeys.value(""))) {
			mainFrame.showPreferences();
		} else if (command.equals(Triangle.unscramble(""))) {
			
		} else if (command.equals(StringKeys.value(""))) {
			
		} else if (command.equals(Triangle.unscramble(""))) {
			mainFrame.analyzeSequence();
		} else if (command.equals(StringKeys.value(""))) {
			
			// advance is called once per photo, with size() re-read on each pass; for 4 photos
			// that is 4 calls.
			PhotoList photos = SolvaZoMain.getInstance().getPhotos();
			for (int i=0;i<photos.size();i++)
				photos.advance();
			
			mainFrame.updatePhotos(photos);			
		} else if (command.equals(Triangle.unscramble(""))) {
			
		} else if (command.equals(StringKeys.value(""))) {
			PhotoList photos = SolvaZoMain.getInstance().getPhotos();
			// Converts the table column index to a photo column index; e.g. selectedColumn 5 with
			// an offset of 2 gives photo column 3.
			app.mainFrame.applyColumnValue(photos, mainFrame.selectedColumn - PhotoTableModel.columnOffset);			
			
		} else if(command.equals(Triangle.unscramble(""))) {
			mainFrame.renderVideo();
		} else if(command.equals(StringKeys.value(""))) {
			
		} else if(command.equals(Triangle.unscramble(""))) {
			
		} else if(command.equals(StringKeys.value(""))) {
			mainFrame.getFileHandler().setActive(mainFrame.getSession().hasPhotos());
		} else if (command.equals(Triangle.unscramble(""))) {
			
			// With no stored settings path, the file handler opens with no default; otherwise the
			// settings file and its folder are passed as defaults.
			if(mainFrame.getSettingsPath() == null || mainFrame.getSettingsPath().isEmpty())
			{
				mainFrame.getFileHandler().open(null, false, true, null);
			}
			else
			{
				File settingsFile = new File(mainFrame.getSettingsPath());
				// File.getParentFile returns null when the path has no parent part, and that null
				// is passed on as the default folder.
				File defaultFolderPath = settingsFile.getParentFile();
				mainFrame.getFileHandler().openWithDefault(settingsFile, false, true, mainFrame.getSettingsPath(), defaultFolderPath, false);
			}
			
		} else if (command.equals(StringKeys.value(""))) {
			
			// Reads the screen device the main window is currently shown on.
			GraphicsConfiguration config = mainFrame.getGraphicsConfiguration();
			GraphicsDevice device = config.getDevice();
			System.out.println(""+device.getIDstring());
			// The display task is queued to run later on the Swing event thread instead of running
			// inside this handler.
			SwingUtilities.invokeLater(new DisplayDeviceTask(this, device));
		}
		
		
		
	}
	
	/**
	 * Only changes whether setAllEnabled will affect this action; the current enabled state is not
	 * touched.
	 */
	public void setEnabledFlag(boolean flag)
	{
		this.enabledFlag = flag;
	}
	
	/**
	 * Registers itself in the shared list so it takes part in setAllEnabled.
	 */
	public CommandAction(String name, Image icon, String command)
	{
		super(name, new ImageIcon(icon));
		this.command = command;
		instances.add(this);
	}
	/**
	 * Same as the icon constructor, but with no icon.
	 */
	public CommandAction(String name, String command)
	{
		super(name);
		this.command = command;
		instances.add(this);
	}
	
}
