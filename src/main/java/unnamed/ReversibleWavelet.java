/*
 * Implements a reversible integer lifting filter. analyze and synthesize each fill work as an
 * interleaved sequence: even positions lie at offs plus multiples of 2*step2, and odd positions
 * lie one step2 further. Each pass first computes one parity from data and scratch with a rounded
 * quarter-weight step. It then computes the other parity from scratch and the values just written,
 * using a half-weight step. Only additions and arithmetic shifts are used, so results stay exact
 * integers.
 */
package unnamed;

public class ReversibleWavelet extends LiftingFilter
{

   public int getSynthesisHighPositiveSupport()
   {
      return 1;
   }


   public int getSynthesisHighNegativeSupport()
   {
      return 2;
   }


   public int getFilterType()
   {
      return 0;
   }


   public int getLowPassNegativeSupport()
   {
      return 2;
   }


   public int getLowPassPositiveSupport()
   {
      return 2;
   }


   public int getHighPassNegativeSupport()
   {
      return 2;
   }


   public int getHighPassPositiveSupport()
   {
      return 1;
   }


   public int getSynthesisLowNegativeSupport()
   {
      return 1;
   }


   public int getSynthesisLowPositiveSupport()
   {
      return 1;
   }


   public boolean isReversible()
   {
      return true;
   }


   public void analyze( int[] data, int index, int n, int stride, int[] scratch, int msize, int sdepth, int step, int[] work, int offs, int step2 )
   {
      // nh is the output count. For nh = 4, odd positions 1 and 3 come from the loop and the tail,
      // and even positions 0 and 2 come from the first case and the loop.
      final int nh = n + sdepth;
      final int sstep2 = 2 * step2;

      int i;
      int jdata, jscratch, jwork;

      // samples at the odd output positions
      jdata = index;
      jscratch = msize;
      jwork = offs + step2;

      for (i = 1; i < nh - 1; i += 2)
      {
         int s0 = scratch[jscratch];
         int s1 = scratch[jscratch + step];
         // The shift floors, also for negatives. With data 10: s0 = 3 and s1 = 4 give 10 - (9 >>
         // 2) = 8, and s0 = -3 and s1 = -4 give 10 - (-5 >> 2) = 12.
         work[jwork] = data[jdata] - ((s0 + s1 + 2) >> 2);

         jdata += stride;
         jscratch += step;
         jwork += sstep2;
      }

      // An even count leaves the last odd position without a right neighbour, so its one neighbour
      // counts twice.
      if (nh > 1 && (nh % 2) == 0)
      {
         work[jwork] = data[jdata] - ((2 * scratch[jscratch] + 2) >> 2);
      }

      // samples at the even output positions
      jscratch = msize;
      jwork = offs;

      // Position 0 has no left neighbour, so its right one stands in for both. A lone sample has
      // no neighbour and is halved with flooring.
      if (nh > 1)
         work[jwork] = scratch[jscratch] + work[jwork + step2];
      else
         work[jwork] = scratch[jscratch] >> 1;

      jscratch += step;
      jwork += sstep2;

      // These steps read odd values from the first loop, so that loop must finish first.
      for (i = 2; i < nh - 1; i += 2)
      {
         int s0 = work[jwork - step2];
         int s1 = work[jwork + step2];

         work[jwork] = scratch[jscratch] + ((s0 + s1) >> 1);

         jscratch += step;
         jwork += sstep2;
      }

      if (nh % 2 == 1 && nh > 1)
      {
         work[jwork] = scratch[jscratch] + work[jwork - step2];
      }
   }


   public boolean canProcess( int n, int offs, int start )
   {
      // Requires n of at least 2, and offs of at least 1 for an even start or 2 for an odd start.
      // For example, start 3 with offs 1 gives false.
      if (start % 2 == 0)
      {
         // start on even index
         if (n < 2 || offs < 1)
            return false;
         return true;
      }
      // start on odd index
      if (n < 2 || offs < 2)
         return false;
      return true;
   }


   public void synthesize( int[] data, int index, int n, int stride, int[] scratch, int msize, int sdepth, int step, int[] work, int offs, int step2 )
   {
      final int nh = n + sdepth;
      final int sstep2 = 2 * step2;

      int i;
      int jdata, jscratch, jwork;

      // samples at the even output positions
      jdata = index;
      jscratch = msize;
      jwork = offs;

      // (s + 1) >> 1 equals (2s + 2) >> 2, the mirrored form for a single right neighbour.
      if (nh > 1)
         work[jwork] = data[jdata] - ((scratch[jscratch] + 1) >> 1);
      else
         work[jwork] = data[jdata];

      jdata += stride;
      jscratch += step;
      jwork += sstep2;

      for (i = 2; i < nh - 1; i += 2)
      {
         int s0 = scratch[jscratch - step];
         int s1 = scratch[jscratch];

         work[jwork] = data[jdata] - ((s0 + s1 + 2) >> 2);

         jdata += stride;
         jscratch += step;
         jwork += sstep2;
      }

      if (nh % 2 == 1 && nh > 2)
      {
         work[jwork] = data[jdata] - ((2 * scratch[jscratch - step] + 2) >> 2);
      }

      // samples at the odd output positions
      jscratch = msize;
      jwork = offs + step2;

      for (i = 1; i < nh - 1; i += 2)
      {
         int s0 = work[jwork - step2];
         int s1 = work[jwork + step2];
         work[jwork] = scratch[jscratch] + ((s0 + s1) >> 1);

         jscratch += step;
         jwork += sstep2;
      }

      if (nh % 2 == 0 && nh > 1)
      {
         work[jwork] = scratch[jscratch] + work[jwork - step2];
      }
   }


   public String toString()
   {
      return FilterText.get("");
   }

}
