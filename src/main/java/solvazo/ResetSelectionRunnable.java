/*
 * Run by RefreshPhotosWorker through invokeAndWait. It resets the image view, moves the frame
 * slider to 0, selects only table row 0 and syncs the selection, stops playback, hides the overlay
 * and refreshes the view.
 */
package solvazo;

class ResetSelectionRunnable implements Runnable {
    final RefreshPhotosWorker worker;

    ResetSelectionRunnable(RefreshPhotosWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {

        worker.owner.imageView.reset();

        worker.owner.frameSlider.setValue(0);

        worker.owner.photoTable.getSelectionModel().setSelectionInterval(0, 0);
        worker.owner.updateSelection();

        worker.owner.playToggle.setSelected(false);

        worker.owner.overlay.setVisible(false);
        worker.owner.overlay.repaint();

        worker.owner.refreshView();
    }
}
