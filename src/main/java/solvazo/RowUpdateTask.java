/*
 * Refreshes one table row and repaints the table; updateRow receives index plus
 * PhotoTableModel.baseColumn, e.g. index 3 with baseColumn 2 updates row 5.
 */
package solvazo;

class RowUpdateTask implements Runnable {
    final SolvaZoMain owner;
    final int index;

    RowUpdateTask(SolvaZoMain owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        SolvaZoMain.mainFrame.getTableModel().updateRow(index + PhotoTableModel.baseColumn);
        SolvaZoMain.mainFrame.getTable().repaint();
    }
}
