/*
 * Returns the view to its starting state. It resets the chart, slider and filter, selects the
 * first table row and hides the overlay, then calls onReset last, after every control has been
 * reset.
 */
package solvazo;

class ResetViewTask implements Runnable {
    final ResetHost owner;

    @Override
    public void run() {
        owner.owner.chart.reset();
        owner.owner.rowSlider.setValue(0);
        owner.owner.table.getSelectionModel().setSelectionInterval(0, 0);
        owner.owner.resetFilter();
        owner.owner.filterCheck.setSelected(false);
        owner.owner.overlay.setVisible(false);
        owner.owner.overlay.repaint();

        owner.owner.onReset();
    }

    ResetViewTask(ResetHost owner) {
        this.owner = owner;
    }
}
