/*
 * Scrolls the owner's row table so that the cell at the given row in column 0 comes into view.
 */
package solvazo;

class ScrollToRowTask implements Runnable {
    final int row;
    final MainFrame owner;

    @Override
    public void run() {
        // includeSpacing true makes the rectangle include the intercell spacing as well.
        owner.getRowTable().scrollRectToVisible(new java.awt.Rectangle(owner.getRowTable().getCellRect(
            row,
            0,
            true)));
    }

    ScrollToRowTask(MainFrame owner, int row) {
        this.owner = owner;
        this.row = row;
    }
}
