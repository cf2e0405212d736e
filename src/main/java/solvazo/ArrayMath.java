/*
 * Static helpers that work on double arrays in place and return the same array. linspace respaces
 * the values between the first and last element, and fillWithMean and fillWithClampedMean
 * overwrite every element with one clamped average. fitSamples smooths a profile with a
 * SmoothingSpline indexed 0..n-1 and retries once with a number parsed from the IntervalException
 * message. It then replaces NaN results and reports any correction in an error dialog.
 * xorTransform maps a string character by character with two alternating keys.
 */
package solvazo;

import javax.swing.JOptionPane;

import unnamed.TextKeysAlt;
import unnamed.IntervalException;
import unnamed.Dialogs;
import unnamed.SplineTexts;
import unnamed.SmoothingSpline;

public class ArrayMath {
    
    /**
     * Fills x with evenly spaced values from its first to its last element,
     * like MATLAB's linspace(x(1), x(end), length(x)).
     */
    public static double[] linspace(double[] x) {
        double start = x[0];
        double end = x[x.length-1];
        // Example: x = {2, 0, 0, 8} gives step (8 - 2) / 3 = 2 and rewrites x as 2, 4, 6, 8; the
        // caller's array itself is changed.
        double step = (end - start) / (x.length - 1);
        for (int i = 0; i < x.length; i++) {
            x[i] = start + step * i;
        }
        return x;
    }
    
    public static double[] fillWithMean(double[] x) {
        // Same as fillWithClampedMean with no offset, so the mean is still clamped to [0;1].
        return fillWithClampedMean(x, 0.0);
    }
    
    public static double[] fitSamples(int photoCount, int[] expect,
    	double[] profile_fit, double correctByStepSize) {

        boolean isFixed = false;
    	double[] profile_x = new double[expect.length];
        for (int i = 0; i < profile_x.length; i++) {
            profile_x[i] = i;
        }
        // integer division
        double periodsCount = photoCount / expect.length;
        
        // periodsCount is truncated before widening: 10 photos over 4 expected values give 2.0,
        // not 2.5.
        try {
	        SmoothingSpline s = new SmoothingSpline(
	                correctByStepSize * periodsCount, 0,
	                1e-20);
	        profile_fit = s.fit(profile_x, profile_fit);
        } catch (IntervalException ie) {
                
            String msg = ie.getMessage();
            int jStart = msg.indexOf(TextKeysAlt.decode(""));
            int jEnd = msg.indexOf(SplineTexts.decode(""));
            // retry with the value reported in the message
            if (jStart > -1 && jEnd > -1) {
                // The number is read from 17 characters past the first marker's start up to one
                // character before the second marker; a non-numeric piece throws
                // NumberFormatException out of the method. If the retry also fails, profile_fit
                // keeps its input values and isFixed triggers the dialog.
                String string = msg.substring(jStart+17, jEnd-1);
                double a = Double.parseDouble(string) + 0.001;
                try {
                        SmoothingSpline s = new SmoothingSpline(a, 0, 1e-20);
                        profile_fit = s.fit(profile_x, profile_fit);
                } catch (IntervalException ie2) {
                        isFixed = true;
                }
            } else {
                jStart = msg.indexOf(TextKeysAlt.decode(""));
                // Here a marker at index 0 is not accepted, and the number runs from 8 characters
                // past the marker to the end of the message; the original parameter is divided by
                // it, so a parsed 1.999 gives correctByStepSize * periodsCount / 2.0.
                if (jStart > 0) {
                    // retry with a parameter scaled by the value reported in the message
                    String string = msg.substring(jStart+8, msg.length());
                    double a = correctByStepSize * periodsCount / (Double.parseDouble(string) + 0.001);
                    try {
                        SmoothingSpline s = new SmoothingSpline(a, 0, 1e-20);
                        profile_fit = s.fit(profile_x, profile_fit);
                    } catch (IntervalException ie2) {
                        isFixed = true;
                    }
                }
            }
        }
        
        // replace possible NaN values with the last valid value
        double val = 0.0;
        // Leading NaNs become 0.0 because val starts there: {NaN, 3, NaN} becomes {0, 3, 3}.
        for (int i = 0; i < profile_fit.length; i++) {
            if (Double.isNaN(profile_fit[i])) {
                profile_fit[i] = val;
                isFixed = true;
            } else val = profile_fit[i];
        }

        // tell the user that the fit had to be corrected
        if (isFixed) {
            Dialogs.showMessage(SolvaZoMain.mainFrame,
                    Messages.getString(SplineTexts.decode("")),
                    Messages.getString(TextKeysAlt.decode("")),
                    JOptionPane.ERROR_MESSAGE);
            MainFrame.log.error(SplineTexts.decode(""));
        }

        return profile_fit;
    }
    
    public static String xorTransform(Object o) {
        // The result has the same length as the input. Working from the last index, characters
        // alternate between key2 and key1, so the last character always takes key2 and, for an odd
        // length, index 0 does too. A non-String argument throws ClassCastException.
        int key3 = 2 << 3 ^ 3;
        String s = (String) o;
        o = s;
        int left = s.length();
        char arr[] = new char[left];
        int key1 = (2 ^ 5) << 3 ^ 2;
        int j;
        int i = j = left - 1;
        int key2 = 4 << 4 ^ 3;
        // walk backwards, alternating the two keys
        for (; i >= 0; i = j) {
                int pos = j;
                char c = ((String)o).charAt(pos);
                j--;
                arr[pos] = (char)(c ^ key2);
                if (j < 0) break;
                int next = j;
                j--;
                arr[next] = (char)(((String)o).charAt(next) ^ key1);
        }
        return new String(arr);
    }

    public static double[] fillWithClampedMean(double[] d, double mod) {
        // sets all values to the mean plus mod, clamped to [0;1]
        double mean = 0.0;
        for (int i = 0; i < d.length; i++) {
                mean += d[i];
        }
        mean /= d.length;
        mean += mod;
        // Example: {0.2, 0.6} with mod 0.5 gives 0.9 everywhere; with mod 0.7 the sum 1.1 is
        // clamped to 1.0.
        if (mean > 1.0)
            mean = 1.0;
        else if (mean < 0.0)
            mean = 0.0;
        for (int i = 0; i < d.length; i++) {
            d[i] = mean;
        }
        return d;
    }

}
