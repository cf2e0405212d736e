/*
 * Updates the table row at exactly index, with no baseColumn offset added, then repaints the
 * table.
 */
package solvazo;

class ValueRepaintTask implements Runnable {
    final int index;
    final SolvaZoMain owner;

    @Override
    public void run() {
        SolvaZoMain.mainFrame.getTableModel().updateRow(index);
        SolvaZoMain.mainFrame.getTable().repaint();
    }

    ValueRepaintTask(SolvaZoMain owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
