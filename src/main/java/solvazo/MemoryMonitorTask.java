/*
 * Refreshes the memory display and keeps the controls consistent with the photo list when run. It
 * measures memory in megabytes and appends the used figure to the owner's bounded history. It
 * updates the labels, turning them red and warning once when free memory is low, and repaints the
 * panels. It then disables start when no valid loaded list exists and keeps the list's option mode
 * aligned with its checked flag.
 */
package solvazo;

import java.awt.Color;

import unnamed.MemoryMessages;
import unnamed.WarningMessages;

/**
 * Runnable object for monitoring memory
 */
class MemoryMonitorTask implements Runnable {
    final MemoryHost owner;

    @Override
    public void run() {
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        long totalMemory = Runtime.getRuntime().totalMemory() / 1024 / 1024;
        // Free memory counts both heap not yet claimed (max - total) and the free part of the
        // claimed heap; e.g. max 1024, total 512 and free 100 give 512 + 100 = 612 MB.
        long freeMemory = (maxMemory - totalMemory) + (Runtime.getRuntime().freeMemory() / 1024 / 1024);
        // Used is max minus that free figure, so the numbers above give 1024 - 612 = 412 MB.
        long usedMemory = (Runtime.getRuntime().maxMemory() / 1024 / 1024) - freeMemory;
        owner.owner.history.add(Long.valueOf(usedMemory));
        // Once the history reaches historySize entries the oldest is dropped, so it holds at most
        // historySize - 1 values.
        if (owner.owner.history.size() > (MainFrame.historySize - 1)) {
            owner.owner.history.remove(0);
        }
        String out = Localizer.get(MemoryMessages.decode("")) + freeMemory;
        String max = "" + maxMemory + "";
        // Below 20 MB free the label turns red, the max text is blanked and the warning dialog
        // shows; MainFrame.warned stays true afterwards, so the dialog appears only once.
        if (freeMemory < 20) {
            owner.owner.memoryLabel.setForeground(Color.RED);
            out = out + "" + Localizer.get(WarningMessages.decode((Object) "")) + "";
            max = "";
            if (!MainFrame.warned) {
                owner.owner.showWarning(MemoryMessages.decode(""),
                    Localizer.get(WarningMessages.decode((Object) "")));
                MainFrame.warned = true;
            }
        } else {
            // Otherwise the memory label takes the max label's colour, undoing any earlier red.
            owner.owner.memoryLabel.setForeground(owner.owner.maxLabel.getForeground());
        }
        owner.owner.memoryLabel.setText(out);
        owner.owner.maxLabel.setText(max);
        owner.owner.graphPanel.repaint();
        owner.owner.chart.repaint();

        MainFrame.mainPanel.revalidate();
        MainFrame.mainPanel.repaint();
        MainFrame.sidePanel.revalidate();
        MainFrame.sidePanel.repaint();

        // A null, unloaded or invalid photo list deselects the view toggle and disables start; a
        // usable list re-enables start.
        if (owner.owner.getPhotoList() == null || !owner.owner.getPhotoList().isLoaded() || !owner.owner.getPhotoList().isValid()) {
            if (owner.owner.viewSwitch.getToggle().isSelected()) {
                owner.owner.viewSwitch.getToggle().setSelected(false);
            }
            owner.owner.toolbar.startButton.setEnabled(false);
        } else {
            owner.owner.toolbar.startButton.setEnabled(true);
        }

        // Make sure mode stays
        if (owner.owner.getPhotoList() != null && owner.owner.getPhotoList().size() > 0) {
            boolean checked = owner.owner.getPhotoList().isChecked();
            boolean checkedMode = owner.owner.getPhotoList().getOptions().getMode() == 1;
            // Mode 1 pairs with checked and 0 with unchecked; when they disagree the mode is
            // rewritten from isChecked and the panel refreshed.
            if (checked != checkedMode) {
                owner.owner.getPhotoList().getOptions().setMode(
                    owner.owner.getPhotoList().isChecked() ? 1 : 0);
                owner.owner.refreshPanel();
            }
        }
    }

    MemoryMonitorTask(MemoryHost owner) {
        this.owner = owner;
    }
}
