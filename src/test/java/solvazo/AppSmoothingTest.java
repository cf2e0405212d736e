/*
 * Builds photo lists of a rising ramp plus an alternating ±0.05 flicker, and checks the smoothed
 * values in each of the three cases of SmoothingAction.applyAdjustment.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.SmoothingAction;

/** Smoothing of the value column through SmoothingAction and ArrayMath (needs a display: run under Xvfb). */
class AppSmoothingTest {
	static PhotoList sequence(MainFrame f, int n) {
		PhotoList l = new PhotoList();
		for (int i = 0; i < n; i++) {
			Photo p = new Photo(new File("p" + i + ".jpg"));
			p.setValue(0.3 + 0.01 * i + (i % 2 == 0 ? 0.05 : -0.05)); // a ramp with flicker
			l.add(p);
		}
		f.setPhotos(l);
		return l;
	}

	@Test
	void smoothsFlickerAwayInEachBranch() throws Exception {
		// Everything runs on the Swing thread because it builds and changes a MainFrame.
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = new MainFrame(null);
			SmoothingAction s = new SmoothingAction(f);

			PhotoList l = sequence(f, 20); // 8 or more values: the LOESS fit
			int[] rows = f.getTableModel().getAllRows();
			s.applyAdjustment(rows, false, true, l, true, 0);
			// Rows near the ends are left out: only rows 3 to 16 must lie within 0.02 of the ramp.
			// Each model value must hold the change from the original value.
			for (int i = 3; i < 17; i++) {
				Photo p = l.get(i);
				assertEquals(0.3 + 0.01 * i, p.getValue(), 0.02, "row " + i);
				assertEquals(p.getValue() - p.getOriginal(), p.getModel().getValue(), 1e-12);
			}

			l = sequence(f, 5); // fewer than 8: a straight line from first to last
			s.applyAdjustment(f.getTableModel().getAllRows(), false, true, l, true, 0);
			// Values run from 0.35 at row 0 to 0.39 at row 4, so row 2 gets 0.35 + 0.04 × 2 / 4 =
			// 0.37.
			assertEquals(0.35 + (0.39 - 0.35) * 2 / 4, l.get(2).getValue(), 1e-9);

			l = sequence(f, 5); // the mean, clamped to 0..1
			l.get(0).setValue(5.0);
			s.applyAdjustment(f.getTableModel().getAllRows(), true, true, l, true, 0);
			// The values 5.0, 0.26, 0.37, 0.28 and 0.39 sum to 6.30, a mean of 1.26, which is
			// clamped to 1.0.
			assertEquals(1.0, l.get(4).getValue(), 1e-12);
		});
	}
}
