package solvazo;

import com.twelvemonkeys.util.CollectionUtil;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.BackgroundTask;
import unnamed.ChooserText;
import unnamed.Dialogs;
import unnamed.TaskQueue;

/**
 * Used to load folder/file
 */
class FileSelectionHandler implements PropertyChangeListener {
	final MainFrame app;


	public void confirmAndStart(File oldFile, File newFile) {
		int answer = -1;
		MainFrame.unsavedChanges = app.getProject().isModified();
		app.prepareFolderChange();
		//Protect app and ask before we select a new file
		if (SolvaZoMain.options.isConfirmEnabled() && SolvaZoMain.options.isWarnEnabled() && app.isBusy() && !app.photos.isIdle() && MainFrame.taskTracker.count() > 0) {
			//Some photo is already executing - this can be dangerous, first confirm
			//canceling the current operation
			if (MainFrame.unsavedChanges) {
				app.storeChanges();
				MainFrame.unsavedChanges = false;
			}
			//Create choice dialog
			//Create panel that contains the text and the check box
			JPanel usrPanel = new JPanel(new BorderLayout(DisplayScale.getInstance().scale(20), DisplayScale.getInstance().scale(20)));
			JCheckBox reloadBox = new JCheckBox(Localizer.get(ChooserText.decode("")));
			reloadBox.setRolloverIcon(ThemeSetup.iconHover);
			reloadBox.setRolloverSelectedIcon(ThemeSetup.iconInfo);
			usrPanel.add(reloadBox, CollectionUtil.b(""));
			usrPanel.add(new JLabel(Localizer.get(ChooserText.decode(""))), CollectionUtil.b(""));

			String[] options = {Localizer.get("YES"), Localizer.get("")};
			answer = Dialogs.showOptionDialog(app,
					usrPanel,
					Localizer.get(ChooserText.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					Localizer.get(""));

			if (answer == JOptionPane.YES_OPTION) {
				app.setTasksEnabled(false);
				// Give some time for aborted tasks to finish
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					//Ignore interrupt here
				}
				if (oldFile != null) {
					//Revert selection to previous
					app.revertSelection();
				}
				if (reloadBox.isSelected()) {
					app.folderLoader.reload(oldFile, false, true);
				} else {
					app.folderLoader.open(oldFile, true, true, true, false);
				}
			} //if option yes
			else if (oldFile != null) {
				//Revert selection to previous
				app.revertSelection();
			}
		} else if (SolvaZoMain.options.isConfirmEnabled() && SolvaZoMain.options.isWarnEnabled() && (
				(app.currentTask != null &&
						app.currentTask.getTaskName().equals(CollectionUtil.b(""))
						&& !app.currentTask.isCancelled() && !app.currentTask.isDone()) || MainFrame.jobs.isRunning(ChooserText.decode("")))) {
			//a task is running, confirm to cancel
			String[] options = {Localizer.get("YES"), Localizer.get("")};
			answer = Dialogs.showOptionDialog(app,
					Localizer.get(CollectionUtil.b("")),
					Localizer.get(ChooserText.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					Localizer.get(""));

			if (answer == JOptionPane.YES_OPTION) {
				MainFrame.unsavedChanges = false;
				app.setTasksEnabled(false);
				//Cancel the running task
				if (app.currentTask != null)
					app.currentTask.cancel(true);
				// Give some time for aborted tasks to finish
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					//Ignore interrupt here
				}
				if (oldFile != null) {
					BackgroundTask ft = new FileCopyWorker(this, CollectionUtil.b(""), false, oldFile, newFile);
					TaskQueue.getInstance().submit(ft);
				}
			} else {
				//Revert selection to previous
				if (oldFile != null) {
					app.revertSelection();
				}
			}
		} else if (oldFile != null) {
			//Revert selection to previous
			app.revertSelection();
		}


		// Ask the user what to do with unsaved changes
		if (MainFrame.unsavedChanges) {
			app.lockInput(true);
			app.clearViewer();

			String displayString = Localizer.get(ChooserText.decode(""));
			String[] options = {Localizer.get("YES"), Localizer.get("")};
			answer = Dialogs.showOptionDialog(app,
					displayString + "" + Localizer.get(CollectionUtil.b("")),
					Localizer.get(ChooserText.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					Localizer.get("YES"));
			app.lockInput(false);
			//On closed dialog revert the change
			if (answer == JOptionPane.CLOSED_OPTION) {
				app.fileChooser.setSelectedFile(oldFile);
				return;
			} else if (answer == JOptionPane.YES_OPTION) {
				app.currentTask = new FolderSwitchWorker(this, CollectionUtil.b(""), false, oldFile, newFile);
				TaskQueue.getInstance().submit(app.currentTask);
			} else {
				app.openSelection(oldFile, newFile);
			}
		} else {
			app.openSelection(oldFile, newFile);
		}
	}  // end of method confirmAndStart


	/**
	 * Handles the selection changes of the file chooser.
	 *
	 * @param event the event that was dispatched by the file chooser
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String propName = event.getPropertyName();

		//Catch only required events
		if (!propName.equals(ChooserText.decode(""))) {
			return;
		}

		File oldFile = null;
		File newFile = null;
		boolean multiSelection = propName.equals(CollectionUtil.b("")) && !(event.getNewValue() instanceof File); // the hidden names may be alike

		if (multiSelection) {
			if (event.getOldValue() != null) {
				File[] oldFiles = (File[])event.getOldValue();
				oldFile = oldFiles[0];
			}
			if (event.getNewValue() != null) {
				File[] newFiles = (File[])event.getNewValue();
				newFile = newFiles[0];
			}
		} else {
			//Selected folder or single file
			if (event.getOldValue() != null) {
				oldFile = (File)event.getOldValue();
			}
			if (event.getNewValue() != null) {
				newFile = (File)event.getNewValue();
			}

		}

		//Do something only if we got a new value and it differs from the current path
		if (newFile == null || app.currentPath == null || app.currentPath.equals(newFile.getPath())) {
			return;
		}
		confirmAndStart(oldFile, newFile);
	}  // end of method propertyChange


	/**
	 * Constructor: Used to load folder/file
	 *
	 * @param app - the main frame this instance is part of
	 */
	public FileSelectionHandler(MainFrame app) {
		this.app = app;

	}


}
