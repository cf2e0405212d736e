/*
 * Resamples a Vector series into a new Vector of the same length, choosing by a type label between
 * repeating the first usable string and spreading integers or doubles from the first element to
 * the last. Subclasses supply only generateWeights, which sets where each point falls between
 * those two ends.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Vector;

public abstract class SeriesResampler {
   /**
    * Static and shared: interpolate sets six maximum fraction digits on it at every call, which
    * affects any other code using it.
    */
   public static NumberFormat format = java.text.NumberFormat
         .getInstance(new Locale(StringDecoderAlt.decode(""),
               JPEGSegment.b("")));

   public Vector fillFirstString(Vector series) {
      Vector returnValues = new Vector();
      String firstString = new String("");
      int i = 0;

      // Scanning stops at the first non-null, non-empty string, so [null, "a", "b"] becomes ["a",
      // "a", "a"].
      while (i < series.size() && firstString.equals("")) {
         if (series.elementAt(i) != null
               && !((String) series.elementAt(i)).equals(i))
            firstString = (String) series.elementAt(i);
         i++;
      }
      for (i = 0; i < series.size(); i++)
         returnValues.add(firstString);
      return returnValues;
   }

   public Vector interpolateInts(Vector series) {
      Vector returnValues = new Vector();
      int n = series.size();
      Vector weights = generateWeights(n);

      Integer firstNum = (Integer) series.firstElement();
      Integer lastNum = (Integer) series.lastElement();

      // A null at either end returns the input Vector itself; an empty series makes firstElement
      // throw NoSuchElementException.
      if (firstNum == null || lastNum == null) {
         return series;
      }

      double diff = lastNum.intValue() - firstNum.intValue();

      for (int i = 0; i < n; i++) {
         // With ends 10 and 20 and weight 0.25, 12.5 goes to LabelTable.round with 0 and the
         // result is cast to int.
         int v =
               (int) LabelTable.round(firstNum.intValue()
                     + (diff * ((Double) weights.elementAt(i)).doubleValue()),
                     0);
         Integer newValue = new Integer(v);
         returnValues.add(i, newValue);
      }
      return returnValues;
   }

   public Vector interpolateDoubles(Vector series) {
      Vector returnValues = new Vector();
      int n = series.size();
      Vector weights = generateWeights(n);

      Double firstNum = (Double) series.firstElement();
      Double lastNum = (Double) series.lastElement();

      if (firstNum == null || lastNum == null) {
         return series;
      }

      double diff = lastNum.doubleValue() - firstNum.doubleValue();

      for (int i = 0; i < n; i++) {
         Double newValue =
               new Double(firstNum.doubleValue()
                     + (diff * ((Double) weights.elementAt(i)).doubleValue()));
         returnValues.add(i, newValue);
      }
      return returnValues;
   }

   /**
    * Must return n Doubles, read as fractions of the first-to-last gap: 0 gives the first value, 1
    * the last.
    */
   public abstract Vector generateWeights(int n);

   public Vector interpolate(Vector series, String type) {
      format.setMaximumFractionDigits(6);

      Vector returnValues = null;
      // A type equal to none of the three labels yields null.
      if (type.equals(StringDecoderAlt.decode("")))
         returnValues = fillFirstString(series);
      else if (type.equals(""))
         returnValues = interpolateDoubles(series);
      else if (type.equals(JPEGSegment.b("")))
         returnValues = interpolateInts(series);

      return returnValues;
   }

}
