package solvazo;

class RowUpdateTask implements Runnable {
    final SolvaZoMain owner;
    final int index;

    RowUpdateTask(SolvaZoMain aThis, int indexx) {
        owner = aThis;
        index = indexx;
    }

    @Override
    public void run() {
        SolvaZoMain.mainFrame.getTableModel().updateRow(index + PhotoTableModel.baseColumn);
        SolvaZoMain.mainFrame.getTable().repaint();
    }
}
