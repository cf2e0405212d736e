package unnamed;

import java.io.Serializable;

public abstract class AbstractRealDistribution extends AbstractDistribution
   implements Distribution, Serializable
{

   public final RandomSource rng = new MersenneTwister();

   private static final long SERIAL_VERSION = -1146319659338487221L;


   public boolean isLeftInclusive()
   {
      return true;
   }


   public boolean isRightInclusive()
   {
      return true;
   }


   public abstract int lowerBound(double x);


   public abstract int upperBound(double x);


   public void reseed(long l)
   {
      rng.setSeed(l);
   }


   public double probability(double x)
   {
      double fl = MathUtil.floor(x);
      if (fl == x)
      {
         return probability((int) x); // there is a finite probability
      }
      else
      {
         return 0.0;
      }
   }


   public double cumulativeProbability(double x)
      throws IntervalException
   {
      return cumulativeProbability((int) MathUtil.floor(x));
   }


   @Override
   public double probabilityRange(double lower, double upper)
      throws IntervalException
   {
      if (lower > upper)
      {
         throw ErrorFactory.buildException(ErrorMessage.BOUNDS_ORDER, lower, upper);
      }
      if (MathUtil.floor(lower) < lower)
      {
         return probabilityRange((int) MathUtil.floor(lower) + 1, (int) MathUtil.floor(upper)); // X < x
      }
      else
      {
         return probabilityRange((int) MathUtil.floor(lower), // X <= x
            (int) MathUtil.floor(upper));
      }
   }


   public int inverseCumulative( double p )
      throws IntervalException
   {
      if (p < 0.0 || p > 1.0)
      {
         throw ErrorFactory.buildException(ErrorMessage.OUT_OF_RANGE, p, 0.0, 1.0);
      }

      // we use the lowerBound and upperBound to set the start
      int x0 = lowerBound(p);
      int x1 = upperBound(p);

      while (x0 < x1)
      {
         int xm = x0 + (x1 - x0) / 2;
         double pm = quantileAt(xm);
         if (pm > p)
         {
            if (xm == x1)
               --x1;
            else
               x1 = xm;
         }
         else
         {
            if (xm == x0)
               ++x0;
            else
               x0 = xm;
         }
      }

      // In very bad cases the binary search could get down to
      // pm < p < p_next , so we must make sure to return x such that
      // P(x) >= p. Element at x0 is by construction the closest one we
      // found so far and thus it's the possible return value.
      for ( double pm = quantileAt(x0); pm > p; pm = quantileAt(x0))
         --x0;

      return x0;

   }


   private double quantileAt( int xm )
      throws IntervalException
   {
      double pm = Double.NaN;
      pm = cumulativeProbability(xm);
      if (Double.isNaN(pm))
         throw new IntervalException(ErrorMessage.NOT_A_NUMBER, Integer.valueOf(xm));
      return pm;
   }


   public int nextInt()
      throws IntervalException
   {

      // inverseCumulative gives the largest x with P(X <= x) <= p; the draw is the next one
      return inverseCumulative(this.rng.nextDouble()) + 1;
   }


   public int[] sample( int sampleSize )
      throws IntervalException
   {
      if (sampleSize <= 0)
         throw ErrorFactory.buildException(ErrorMessage.NOT_POSITIVE, sampleSize);

      final int[] out = new int[sampleSize];

      for (int i = 0; i < sampleSize; i++)
         out[i] = nextInt();
      return out;
   }


   public double probabilityRange( int lower, int upper )
      throws IntervalException
   {

      if (lower > upper)
      {
         throw ErrorFactory.buildException(ErrorMessage.BOUNDS_ORDER, lower, upper);
      }
      return cumulativeProbability( upper ) - cumulativeProbability(lower - 1);

   }


   public abstract double cumulativeProbability(int x)
      throws IntervalException;

}
