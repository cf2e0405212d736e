/*
 * Adjusts a per-photo value for the selected rows of the frame's photo table. Subclasses supply
 * the capability check, the pre-step applyAdjustment and the selection-specific adjust variants.
 * The shared adjust runs applyAdjustment first. It then turns each selected photo's model value
 * into an offset and stores it as that photo's adjustment, and clears the photo's curve. Unless
 * silent, it also repaints each row, then the preview and status once at the end.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

public abstract class AbstractRowAdjuster extends TimelapseController {
   public MainFrame frame;

   /**
    * Offset multiplier used only in relative mode; otherwise 1 is used.
    */
   public final double factor = 0.5;

   public void resetSelection() {
      this.frame.getPhotoList().reset();
   }

   public AbstractRowAdjuster(MainFrame frame) {
      this.frame = frame;
   }

   public void adjust(boolean relativeMode) {
      adjust(false, relativeMode);
   }

   public abstract void adjust(boolean option, boolean relativeMode);

   public abstract void adjustRows(int[] sel, boolean autoApply, boolean relativeMode);

   public abstract void refresh();

   public abstract boolean canAdjust(PhotoList photoList);

   public abstract void applyAdjustment(int[] sel, boolean forward, boolean autoApply, PhotoList photoList,
         boolean input, double threshold);

   public void adjust(int[] sel, boolean autoApply, boolean relativeMode, PhotoList photoList, boolean silent,
         float fastMode, double fastParam) {
      boolean canAdjust = canAdjust(photoList);
      applyAdjustment(sel, autoApply, !canAdjust, photoList, silent, fastParam);

      // With fewer than two indices and not silent, the table's current selection replaces sel, so
      // a single passed index is overridden.
      if (sel.length < 2 && !silent) {
         sel = frame.getTable().getSelectedIndices();
      }

      for (int j = 0; j < sel.length; j++) {
         Photo photo = photoList.get(sel[j]);

         if (photo.getModel() == null) {
            continue;
         }

         double factor = relativeMode ? this.factor : 1;

         Double b = photo.getModel().getValue();

         // Negated normal quantile of the value, scaled by the factor and reduced to a quarter
         double standardizedValue = b .doubleValue() + 0.5;
         double quantile = ZScoreTable.approxNormalQuantile(standardizedValue);
         // Example in relative mode: a quantile of 1.0 gives d = -0.5 * 1.0 / 4.0 = -0.125, while
         // outside relative mode the same quantile gives -0.25.
         Double d = new Double(-factor * quantile / 4.0);

         Double oldOffset = photo.getBaseValue();

         // fastMode acts as a minimum magnitude: a d whose absolute value does not exceed it
         // leaves the adjustment untouched, though the curve below is still reset.
         if (Math.abs(d.doubleValue()) > fastMode) {
            if (relativeMode && oldOffset != null) {
               photo.setAdjustment(Double.valueOf(oldOffset.doubleValue() + d.doubleValue()));
            } else {
               photo.setAdjustment(d);
            }
         }

         // Reset curve
         photo.setCurve((Curve) null);

         if (!silent) {
            // This compares counts only, so it holds when the selection is as long as the list,
            // not after checking which rows are selected.
            if (sel.length == photoList.size()) {
               // The whole set is affected: clear the base value.
               photo.setBaseValue((Double) null);

               // Only erase the existing offset if the given offset would not change anything
               if (d .doubleValue() == 0 && (oldOffset == null || oldOffset .doubleValue() == 0)) {
                  photo.setOffset(null);
               }
            }

            // Re-draw whole row
            frame.getTable().fireTableRowsUpdated(sel[j], sel[j]);
         }
      }

      if (!silent) {
         frame.refreshPreview();
         frame.updateStatus();
      }
   }

   public void adjustSelected()
   {
      adjust(this.frame.getViewTable().getSelectedRows());
   }

   public abstract void adjust(int[] sel);

   public void adjust(int[] sel, boolean d, boolean e) {
      adjust(sel, d, e, this.frame.getPhotoList(), false, this.frame.threshold, this.frame.step);
   }

   public void adjustAll() {
      adjust(this.frame.getTable().getSelectedIndices(), false, false, this.frame.getPhotoList(), false,
            this.frame.threshold, this.frame.step);
   }
}
