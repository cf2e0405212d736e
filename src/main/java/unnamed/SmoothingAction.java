/*
 * Smooths photo values over selected rows of the main frame's table. adjust splits the selection
 * into segments at consecutive photos of type 2 or 3. Each segment longer than two rows goes
 * through adjustRows to applyAdjustment, and shorter segments are reset. applyAdjustment replaces
 * values with a mean, a linear spread or a fitted curve, optionally stores them as smoothed
 * values, and recomputes each delta from value and original.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import solvazo.ArrayMath;
import solvazo.MainFrame;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

public class SmoothingAction
extends AbstractRowAdjuster {
    public SmoothingAction(MainFrame mainFrame) {
        super(mainFrame);
    }

    @Override
    public void adjustRows(int[] rows, boolean useMean, boolean applyValues) {
        // Always works on the frame's photos with table updates on, and passes the 0.125 factor
        // through.
        this.applyAdjustment(rows, useMean, applyValues, this.frame.getPhotos(), false, 0.125);
    }

    @Override
    public void adjust(boolean useMean, boolean applyValues) {
        int index;
        ArrayList<Integer> segmentEnds = new ArrayList<Integer>();
        int[] selectedRows = this.frame.getTableModel().getSelectedRows();
        // Fewer than two selected rows leave everything unchanged.
        if (selectedRows.length < 2) {
            return;
        }
        int row = 0;
        while (row < selectedRows.length - 1) {
            Photo photo = (Photo)this.frame.getPhotos().get(selectedRows[row]);
            Photo nextPhoto = (Photo)this.frame.getPhotos().get(selectedRows[row + 1]);
            // When this photo and the next selected one both have type 2 or 3, this row closes a
            // segment and keeps its own value as smoothed, with a zero delta.
            if ((nextPhoto.getType() == 3 || nextPhoto.getType() == 2) && (photo.getType() == 2 || photo.getType() == 3)) {
                segmentEnds.add(selectedRows[row]);
                photo.setSmoothed(photo.getValue());
                photo.setDelta(new Delta(0.0));
            }
            ++row;
        }
        // The last selected row always closes the final segment.
        segmentEnds.add(selectedRows[selectedRows.length - 1]);
        int segmentStart = selectedRows[0];
        int segment = 0;
        while (segment < segmentEnds.size()) {
            int segmentEnd;
            segmentEnd = (Integer)segmentEnds.get(segment);
            // A segment covers every table row from start to end, including rows between the
            // selected ones.
            int[] segmentRows = new int[segmentEnd - segmentStart + 1];
            int current = segmentStart;
            while (current <= segmentEnd) {
                segmentRows[current - segmentStart] = current;
                ++current;
            }
            // The next segment starts after the end row only when the following photo is pinned,
            // and otherwise reuses the end row. Example: selection 3 to 7 with ends 5 and 7 gives
            // segments 3–5 and 5–7, or 3–5 and 6–7 when photo 6 is pinned.
            segmentStart = segmentEnd + 1 < this.frame.getPhotos().size() && this.frame.getPhotos().get(segmentEnd + 1).isPinned() ? segmentEnd + 1 : segmentEnd;
            // Segments of one or two rows are not smoothed, and each of their rows gets smoothed
            // equal to value with a zero delta.
            if (segmentRows.length > 2) {
                this.adjustRows(segmentRows, useMean, applyValues);
            } else {
                index = 0;
                while (index < segmentRows.length) {
                    this.frame.getPhotos().get(segmentRows[index]).setDelta(new Delta(0.0));
                    this.frame.getPhotos().get(segmentRows[index]).setSmoothed(this.frame.getPhotos().get(segmentRows[index]).getValue());
                    ++index;
                }
            }
            ++segment;
        }
    }

    @Override
    public void applyAdjustment(int[] rows, boolean useMean, boolean applyValues, PhotoList photoList, boolean silent, double factor) {
        Double value;
        // Fewer than two rows falls back to the table's current selection.
        if (rows.length < 2) {
            rows = this.frame.getTableModel().getSelectedRows();
        }
        double[] values = new double[rows.length];
        int index = 0;
        while (index < rows.length) {
            value = photoList.get(rows[index]).getValue();
            if (value != null) {
                // A null value leaves 0.0 in that slot, and that 0.0 then takes part in the
                // smoothing.
                values[index] = value;
                if (!silent) {
                    this.frame.getTableModel().fireTableRowsUpdated(index, index);
                }
            }
            ++index;
        }
        // useMean takes priority. Otherwise fewer than eight values are spread linearly, and
        // longer runs are fitted using the frame's smoothingFactor.
        if (useMean) {
            values = ArrayMath.fillWithMean(values);
        } else if (values.length < 8) {
            values = ArrayMath.linspace(values);
        } else {
            values = ArrayMath.fitSamples(photoList.size(), rows, values, this.frame.smoothingFactor);
        }
        if (applyValues) {
            index = 0;
            while (index < rows.length) {
                photoList.get(rows[index]).setSmoothed(new Double(values[index]));
                if (!silent) {
                    RowRefresher rowRefresher = new RowRefresher(this, index);
                    // Row repaints are queued on the Swing event thread.
                    SwingUtilities.invokeLater(rowRefresher);
                }
                ++index;
            }
        }
        index = 0;
        while (index < rows.length) {
            Photo photo = photoList.get(rows[index]);
            value = photo.getValue();
            if (photo.getOriginal() != null && value != null) {
                // The delta is value minus original, both read from the photo, and rows missing
                // either one keep their old delta.
                photo.setDelta(new Delta(value - photo.getOriginal()));
                if (!silent) {
                    this.frame.getTableModel().fireTableCellUpdated(index, 5);
                }
            }
            ++index;
        }
        // silent suppresses only the table and statistics refreshes, not the data changes.
        if (!silent) {
            this.frame.getTableModel().refreshColumn(2);
            this.frame.getTableModel().refreshColumn(3);
            this.frame.updateStatistics();
        }
    }

    @Override
    public boolean canAdjust(PhotoList photoList) {
        return photoList.hasValues();
    }

    @Override
    public void adjust(int[] rows) {
        if (rows.length < 2) {
            rows = this.frame.getTableModel().getSelectedRows();
        }
        int index = 0;
        while (index < rows.length) {
            Photo photo = (Photo)this.frame.getPhotos().get(rows[index]);
            // Each row gets value 0.0 with delta and smoothed cleared, then its table row is
            // refreshed.
            photo.setValue(Double.valueOf(0.0));
            photo.setDelta((Delta)null);
            photo.setSmoothed((Double)null);
            this.frame.getTableModel().fireTableRowsUpdated(rows[index], rows[index]);
            ++index;
        }
        this.frame.refreshDisplay();
        this.frame.updateStatistics();
    }

    @Override
    public void refresh() {
        TimelapseExportWorker timelapseExportWorker = new TimelapseExportWorker(this, LineSegment.decodeText(""), true);
        // The worker runs through the shared undo manager rather than being called directly.
        MainFrame.undoManager.execute(timelapseExportWorker);
    }
}
