/*
 * Copies a check menu item's state into the photo list options as checked value 1 or 0. It then
 * stores that value in the folder settings for the save chooser's current directory and refreshes
 * the panel.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.CheckMenuItem;
import unnamed.FolderSettings;
import unnamed.SettingKeys;

class OptionCheckListener implements ItemListener {
    final MainFrame owner;

    @Override
    public void itemStateChanged(ItemEvent ie) {
        // The item is cast to CheckMenuItem, so this listener must be registered only on such
        // items, and getPhotoList must be non-null.
        if (((CheckMenuItem) ie.getItem()).isSelected()) {
            owner.getPhotoList().getOptions().setCheckedValue(1);
        } else {
            owner.getPhotoList().getOptions().setCheckedValue(0);
        }

        // Save the value to the folder settings
        FolderSettings.put(owner.getSaveChooser().getCurrentDirectory(),
            SettingKeys.decode(""),
            "" + owner.getPhotoList().getOptions().getCheckedValue());

        // Refresh the panel
        owner.refreshPanel();
    }

    OptionCheckListener(MainFrame owner) {
        this.owner = owner;
    }
}
