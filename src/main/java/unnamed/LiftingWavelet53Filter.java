/*
 * Integer 5/3 lifting filter on strided sample rows. forward turns even-position samples into
 * high-pass values (into prev) by subtracting the mean of their odd neighbours, then updates
 * odd-position samples with a rounded quarter of the neighbouring high-pass values (into sign).
 * inverse applies the same predict-and-update steps with the roles swapped: odd positions are
 * predicted from even neighbours, and even positions are updated. At both row ends a missing
 * neighbour is replaced by the existing one, shown as a doubled term.
 */
package unnamed;

public class LiftingWavelet53Filter extends WaveletFilter {
   /**
    * These tap arrays only describe the filter through the getters; forward and inverse never read
    * them and use integer shifts instead.
    */
   private static final float[] LOW_COEFFS = new float[] { 0.5f, 1.0f, 0.5f };

   private static final float[] HIGH_COEFFS = new float[] { -0.125f, -0.25f, 0.75f, -0.25f, -0.125f };

   @Override
   public int getStart() {
      return 0;
   }

   @Override
   public float[] getHighCoeffs() {
      return LiftingWavelet53Filter.HIGH_COEFFS;
   }

   @Override
   public boolean isValid(int boundary, int len, int start) {
      // An even start needs boundary >= 2 and len >= 1; an odd start needs len >= 2 as well.
      return start % 2 == 0 ? boundary >= 2 && len >= 1 : boundary >= 2 && len >= 2;
   }

   @Override
   public int getLowLength() {
      return 2;
   }

   @Override
   public boolean isSymmetric() {
      return true;
   }

   @Override
   public int getLowOffset() {
      return 1;
   }

   @Override
   public int getSynthesisLowLength() {
      return 2;
   }

   @Override
   public String toString() {
      return "";
   }

   @Override
   public int getSynthesisLowOffset() {
      return 1;
   }

   @Override
   public float[] getLowCoeffs() {
      return LiftingWavelet53Filter.LOW_COEFFS;
   }

   @Override
   public int getStride() {
      return 1;
   }

   @Override
   public int getHighLength() {
      return 2;
   }

   @Override
   public int getHighOffset() {
      return 1;
   }

   @Override
   public int getSynthesisHighOffset() {
      return 1;
   }

   @Override
   public void forward(int[] srcRecreate, int offset, int index, int length, int[] sign, int x, int end,
         int[] prev, int offsetPrev, int depthPrev) {
      int indexPrev = 2 * length;

      int i = offset;
      int index2 = offsetPrev;

      // A one-sample row has no neighbour, so its value is stored doubled as the only high-pass
      // output.
      if (index > 1) {
         prev[index2] = srcRecreate[i] - srcRecreate[i + length];
      } else {
         prev[index2] = srcRecreate[i] << 1;
      }

      int pos = i + indexPrev;
      index2 += depthPrev;

      if (index > 3) {
         for (int limit1 = 2; limit1 < index - 1; limit1 += 2) {
            // Java's + binds tighter than >>, so the neighbour sum is halved as a whole; >>
            // floors, so -9 >> 1 is -5.
            prev[index2] = srcRecreate[pos]
                  - (srcRecreate[pos - length] + srcRecreate[pos + length] >> 1);
            pos += indexPrev;
            index2 += depthPrev;
         }
      }

      if (index % 2 == 1 && index > 1) {
         prev[index2] = srcRecreate[pos] - srcRecreate[pos - length];
      }

      int min = offset + length;
      int j = x;
      int k = offsetPrev;

      for (int i1 = 1; i1 < index - 1; i1 += 2) {
         // Example: x = {10,20,30,40}, stride 1: high = {10-20, 30-(20+40)/2} = {-10, 0}; low[0] =
         // 20 + ((-10+0+2) >> 2) = 18; the even-length tail gives 40 + ((0+2) >> 2) = 40.
         sign[j] = srcRecreate[min] + (prev[k] + prev[k + depthPrev] + 2 >> 2);
         min += indexPrev;
         j += end;
         k += depthPrev;
      }

      if (index > 1 && index % 2 == 0) {
         sign[j] = srcRecreate[min] + (2 * prev[k] + 2 >> 2);
      }
   }

   @Override
   public int getLength() {
      return 2;
   }

   @Override
   public boolean equals(Object disthis) {
      return disthis == this ? true : disthis instanceof LiftingWavelet53Filter;
   }

   @Override
   public void inverse(int[] lessThanEntry, int offset, int index, int marker, int[] start, int index2,
         int rawImage, int[] greaterThanEntry, int offset2, int length) {
      int indexEntry = 2 * marker;
      int selector = offset + marker;
      int q = offset2;

      for (int i = 1; i < index - 1; i += 2) {
         greaterThanEntry[q] = lessThanEntry[selector]
               - (lessThanEntry[selector - marker] + lessThanEntry[selector + marker] >> 1);
         selector += indexEntry;
         q += length;
      }

      if (index % 2 == 0) {
         greaterThanEntry[q] = lessThanEntry[selector]
               - (2 * lessThanEntry[selector - marker] >> 1);
      }

      selector = offset;
      int p = index2;
      q = offset2;

      // A one-sample row is copied unchanged here, while forward stores it doubled.
      if (index > 1) {
         start[p] = lessThanEntry[selector] + (greaterThanEntry[q] + 1 >> 1);
      } else {
         start[p] = lessThanEntry[selector];
      }

      int ii = selector + indexEntry;
      p += rawImage;
      q += length;

      for (int i3 = 2; i3 < index - 1; i3 += 2) {
         start[p] = lessThanEntry[ii]
               + (greaterThanEntry[q - length] + greaterThanEntry[q] + 2 >> 2);
         ii += indexEntry;
         p += rawImage;
         q += length;
      }

      if (index % 2 == 1 && index > 2) {
         start[p] = lessThanEntry[ii] + (2 * greaterThanEntry[q - length] + 2 >> 2);
      }
   }
}
