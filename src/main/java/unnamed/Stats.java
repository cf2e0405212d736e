/*
 * Computes array statistics mostly by forwarding to a fixed set of static calculator objects. The
 * whole-array and range variants call the same calculator's evaluate overloads. The method name
 * does not always match the field it uses, so follow the delegate when changing behaviour. Only
 * standardize, sumOfDifferences, differenceVariance and meanDifference do their own arithmetic.
 * Those paired-array methods reject length mismatches and too-short input through ErrorFactory.
 */
package unnamed;

/**
 * Static statistic helpers that delegate to shared implementation instances.
 */
public final class Stats {
   /**
    * Each calculator is created once at class load and reused by every call; each Snapshot field
    * here is used through both evaluate(double[]) and evaluate(double[], start, length).
    */
   private static final Snapshot sumAccumulator = new SumAccumulator();

   private static final Snapshot medianCalc = new MedianCalc();

   private static final Snapshot meanCalc = new SumStatistic();

   private static final Snapshot minMaxCalc = new MinMaxCalc();

   private static final Snapshot rangeCalc = new MinStatistic();

   private static final Snapshot rangeStats = new RangeStats();

   private static final Snapshot mean = new MeanCalc();

   private static final FunctionImpl weightedCalc = new FunctionImpl();

   private static final MeanStatistic harmonicCalc = new MeanStatistic();

   private static final ShiftCalc shiftCalc = new ShiftCalc();

   /**
    * Takes the mean from a RunningStatistic, then divides each value's distance from it by the
    * square root of weightedCalc.rawMoment(data, mean); the result is a new array of the same
    * length, and the input is left unchanged.
    */
   public static double[] standardize(double[] standardizeSrcs) {
      RunningStatistic runningStatistic = new RunningStatistic();

      for (int counter0 = 0; counter0 < standardizeSrcs.length; counter0++) {
         runningStatistic.add(standardizeSrcs[counter0]);
      }

      double stat = runningStatistic.getMean();
      double var = Math.sqrt(weightedCalc.rawMoment(standardizeSrcs, stat));
      double[] standardized = new double[standardizeSrcs.length];

      for (int counter1 = 0; counter1 < standardizeSrcs.length; counter1++) {
         standardized[counter1] = (standardizeSrcs[counter1] - stat) / var;
      }

      return standardized;
   }

   public static double rangeMean(double[] rangeMeanSrcs, int rangeMeanStart, int rangeMeanLength) {
      return rangeStats.evaluate(rangeMeanSrcs, rangeMeanStart, rangeMeanLength);
   }

   public static double rawMoment(double[] rawMomentSrcs, double rawMomentRp) {
      return weightedCalc.rawMoment(rawMomentSrcs, rawMomentRp);
   }

   public static double centralMoment(double[] centralMomentSrcs, double centralMomentRp) {
      return shiftCalc.centralMoment(centralMomentSrcs, centralMomentRp);
   }

   public static double weightedMoment(double[] weightedMomentSrcs, double weightedMomentRp,
         int weightedMomentStart, int weightedMomentLength) {
      return weightedCalc.weightedMoment(weightedMomentSrcs, weightedMomentRp, weightedMomentStart,
            weightedMomentLength);
   }

   public static double arithmeticMean(double[] arithmeticMeanSrcs) {
      return weightedCalc.arithmeticMean(arithmeticMeanSrcs);
   }

   public static double rangeMedian(double[] rangeMedianSrcs, int rangeMedianStart, int rangeMedianLength) {
      return minMaxCalc.evaluate(rangeMedianSrcs, rangeMedianStart, rangeMedianLength);
   }

   public static double rangeSum(double[] rangeSumSrcs, int rangeSumStart, int rangeSumLength) {
      return sumAccumulator.evaluate(rangeSumSrcs, rangeSumStart, rangeSumLength);
   }

   public static double rangeProduct(double[] rangeProductSrcs, int rangeProductStart, int rangeProductLength) {
      return weightedCalc.rangeProduct(rangeProductSrcs, rangeProductStart, rangeProductLength);
   }

   /**
    * Both geometricMean and rangeStdDev reach the MeanCalc instance held in the field named mean,
    * and harmonicMean reaches the SumStatistic held in meanCalc.
    */
   public static double geometricMean(double[] meanSrcs) {
      return mean.evaluate(meanSrcs);
   }

   public static double harmonicMean(double[] harmSrcs) {
      return meanCalc.evaluate(harmSrcs);
   }

   /**
    * Lengths must match and be at least 1. Example: {3,5} and {1,2} give (3-1)+(5-2) = 5.
    */
   public static double sumOfDifferences(double[] sumOfDifferencesSrcs,
         double[] sumOfDifferencesSrcs1) throws IllegalArgumentException {
      int maxSize = sumOfDifferencesSrcs.length;

      if (maxSize != sumOfDifferencesSrcs1.length) {
         throw ErrorFactory.create(ErrorMessage.LENGTH_MISMATCH, maxSize, sumOfDifferencesSrcs1.length);
      }

      if (maxSize < 1) {
         throw ErrorFactory.create(ErrorMessage.TOO_FEW_VALUES, sumOfDifferencesSrcs1.length, 1);
      } else {
         double sumOfDiff = 0;

         for (int loopIndex = 0; loopIndex < maxSize; loopIndex++) {
            sumOfDiff += sumOfDifferencesSrcs[loopIndex] - sumOfDifferencesSrcs1[loopIndex];
         }

         return sumOfDiff;
      }
   }

   public static double sumOfSquares(double[] sumOfSquaresSrcs) {
      return rangeStats.evaluate(sumOfSquaresSrcs);
   }

   /**
    * Sample variance of the paired differences a[i]-b[i], each shifted by rp first. In exact
    * arithmetic the shift does not change the result.
    */
   public static double differenceVariance(double[] differenceVarianceSrcs,
         double[] differenceVarianceSrcs1, double differenceVarianceRp)
      throws IllegalArgumentException {
      double sumOfSquaredDiff;

      double diff = sumOfSquaredDiff = 0;

      double sumOfDifferences = diff = 0;
      int maxSize = differenceVarianceSrcs.length;

      if (maxSize != differenceVarianceSrcs1.length) {
         throw ErrorFactory.create(ErrorMessage.LENGTH_MISMATCH, maxSize, differenceVarianceSrcs1.length);
      }

      // At least two pairs are needed because the final division is by n-1.
      if (maxSize < 2) {
         throw ErrorFactory.create(ErrorMessage.TOO_FEW_VALUES, maxSize, 2);
      } else {
         for (int loopIndex = 0; loopIndex < maxSize; loopIndex++) {
            diff = differenceVarianceSrcs[loopIndex] - differenceVarianceSrcs1[loopIndex];
            sumOfSquaredDiff += (diff - differenceVarianceRp) * (diff - differenceVarianceRp);
            sumOfDifferences += diff - differenceVarianceRp;
         }

         // Example with a = {4,6,8}, b = {1,1,1}, rp = 0: the differences are 3, 5 and 7; the sum
         // of squares is 83 and the sum is 15; (83 - 225/3) / 2 = 4.
         return (sumOfSquaredDiff - (sumOfDifferences * sumOfDifferences) / maxSize) / (maxSize - 1);
      }
   }

   public static double rangeMax(double[] rangeMaxSrcs, int rangeMaxStart, int rangeMaxLength) {
      return medianCalc.evaluate(rangeMaxSrcs, rangeMaxStart, rangeMaxLength);
   }

   public static double rangeMin(double[] rangeMinSrcs, int rangeMinStart, int rangeMinLength) {
      return harmonicCalc.rangeMin(rangeMinSrcs, rangeMinStart, rangeMinLength);
   }

   public static double rangeCentralMoment(double[] rangeCentralMomentSrcs, int rangeCentralMomentStart,
         int rangeCentralMomentLength, double rangeCentralMomentRp) {
      return shiftCalc.rangeCentralMoment(rangeCentralMomentSrcs, rangeCentralMomentStart,
            rangeCentralMomentLength, rangeCentralMomentRp);
   }

   public static double rangeStdDev(double[] rangeStdDevSrcs, int rangeStdDevStart, int rangeStdDevLength) {
      return mean.evaluate(rangeStdDevSrcs, rangeStdDevStart, rangeStdDevLength);
   }

   public static double maximum(double[] maximumSrcs) {
      return harmonicCalc.maximum(maximumSrcs);
   }

   public static double minimum(double[] minimumSrcs) {
      return minMaxCalc.evaluate(minimumSrcs);
   }

   public static double meanDifference(double[] meanDifferenceSrcs, double[] meanDifferenceSrcs1)
      throws IllegalArgumentException {
      // The length checks in sumOfDifferences run first, so an empty or mismatched input throws
      // before the division by length.
      return sumOfDifferences(meanDifferenceSrcs, meanDifferenceSrcs1) / meanDifferenceSrcs.length;
   }

   public static double median(double[] medianSrcs) {
      return sumAccumulator.evaluate(medianSrcs);
   }

   public static double rangeTotal(double[] rangeTotalSrcs, int rangeTotalStart, int rangeTotalLength) {
      return meanCalc.evaluate(rangeTotalSrcs, rangeTotalStart, rangeTotalLength);
   }

   public static double rangeSumOfSquares(double[] rangeSumOfSquaresSrcs, int rangeSumOfSquaresStart,
         int rangeSumOfSquaresLength) {
      return rangeCalc.evaluate(rangeSumOfSquaresSrcs, rangeSumOfSquaresStart,
            rangeSumOfSquaresLength);
   }

   public static double sum(double[] sumSrcs) {
      return rangeCalc.evaluate(sumSrcs);
   }

   public static double entropy(double[] entropySrcs) {
      return medianCalc.evaluate(entropySrcs);
   }

   private Stats() {
   }
}
