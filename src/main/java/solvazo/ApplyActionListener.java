/*
 * Handles the action only when the license is both valid and activated. Otherwise it shows a
 * translated notification and returns. When the check passes, it exports the folder selected in
 * the folder tree with all three flags set to true.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileTreeModel;
import unnamed.LongArrayText;

class ApplyActionListener implements ActionListener {
    final MainFrame owner;

    ApplyActionListener(MainFrame owner) {
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (!SolvaZoMain.license.isValid() || !SolvaZoMain.license.isActivated()) {

            owner.showNotification( Localizer.translate( new LongArrayText(new long[] {}).toString() ),(String) null,true);

            return;
        }

        // The folder tree's UI must be a FileTreeModel, or this cast throws.
        owner.sequenceActions.export(((FileTreeModel)owner.folderTree.getUI()).getSelectedFolder(),
                true,
                true,
                true);

        }
}
