/*
 * Models a beta distribution on the interval 0 to 1 with shape parameters alpha and beta. It
 * provides the density, cumulative probability, quantiles, mean and variance. The density needs
 * the log of the beta function, which is computed lazily and cached. Both shape setters reset that
 * cache to NaN, so the next density call recomputes it. Cumulative probability is clamped to 0 and
 * 1 outside the open interval and otherwise comes from the regularized incomplete beta function.
 */
package unnamed;

public class BetaDistribution extends DistributionBase implements DoubleSetting {
   public static final double DEFAULT_TOLERANCE = 1.0E-9;
   private static final long serialVersionUID = -1221965979403477668L;
   private final double tolerance;
   /**
    * Holds ln B(alpha, beta); NaN means it is not yet computed or is stale after a shape change.
    */
   private double cachedLogNorm;
   private double alpha;
   private double beta;

   @Override
   public double getDerivative(double x) {
      return 1.0D;
   }

   public double cumulativeProbability(double x) throws IntervalException {
      if (x <= 0.0D) {
         return 0.0D;
      } else {
         return x >= 1.0D ? 1.0D : Beta.regularizedBeta(x, this.alpha, this.beta);
      }
   }

   @Override
   public double probabilityBetween(double lower, double upper) throws IntervalException {
      // This is the difference of two CDF values; e.g. with alpha = beta = 1 the CDF is x, so the
      // range 0.2 to 0.5 gives 0.3.
      return this.cumulativeProbability(upper) - this.cumulativeProbability(lower);
   }

   public double getSupportUpper() {
      return 1.0D;
   }

   @Override
   public double identity(double x) {
      return x;
   }

   @Deprecated
   public void setLevel(double value) {
      this.alpha = value;
      this.cachedLogNorm = Double.NaN;
   }

   public BetaDistribution(double alpha, double beta, double tolerance) {
      this.alpha = alpha;
      this.beta = beta;
      this.cachedLogNorm = Double.NaN;
      this.tolerance = tolerance;
   }

   public BetaDistribution(double alpha, double beta) {
      this(alpha, beta, 1.0E-9D);
   }

   @Override
   public double getTolerance() {
      return this.tolerance;
   }

   @Deprecated
   public void setGain(double value) {
      this.beta = value;
      this.cachedLogNorm = Double.NaN;
   }

   public double getGain() {
      return this.beta;
   }

   @Deprecated
   public double applyScale(Double x) {
      return this.logDensity(x);
   }

   /**
    * The mean is alpha / (alpha + beta); with alpha 2 and beta 3 this gives 2 / 5 = 0.4.
    */
   public double getMean() {
      double level = this.getLevel();
      return level / (level + this.getGain());
   }

   @Override
   public double densityAtZero(double x) {
      return 0.0D;
   }

   @Override
   public double inverseCumulative(double p) throws IntervalException {
      // A p of 0 or 1 maps straight to the support bounds, and every other p goes to the
      // superclass.
      if (p == 0.0D) {
         return 0.0D;
      } else {
         return p == 1.0D ? 1.0D : super.inverseCumulative(p);
      }
   }

   private void computeLogNorm() {
      if (Double.isNaN(this.cachedLogNorm)) {
         // logGamma(a) + logGamma(b) - logGamma(a + b) is ln B(a, b); for alpha = beta = 1 it is 0
         // + 0 - ln 1 = 0.
         this.cachedLogNorm = IncompleteGamma.logGamma(this.alpha) + IncompleteGamma.logGamma(this.beta) - IncompleteGamma.logGamma(this.alpha + this.beta);
      }

   }

   @Override
   public double logDensity(double x) {
      this.computeLogNorm();
      if (!(x < 0.0D) && !(x > 1.0D)) {
         // At an endpoint, a shape below 1 makes the density term unbounded there, so an error is
         // raised; any other shape returns 0.
         if (x == 0.0D) {
            if (this.alpha < 1.0D) {
               throw ErrorFactory.createError(ErrorMessage.DENSITY_AT_ZERO_UNDEFINED, this.alpha);
            } else {
               return 0.0D;
            }
         } else if (x == 1.0D) {
            if (this.beta < 1.0D) {
               throw ErrorFactory.createError(ErrorMessage.DENSITY_AT_ONE_UNDEFINED, this.beta);
            } else {
               return 0.0D;
            }
         } else {
            // Works in log space as (alpha-1) ln x + (beta-1) ln(1-x) - ln B and then
            // exponentiates, so large shapes do not form huge intermediate powers; log1p keeps
            // ln(1-x) accurate for small x.
            double logX = MathFunctions.log(x);
            double logOneMinusX = MathFunctions.log1p(-x);
            return MathFunctions.exp((this.alpha - 1.0D) * logX + (this.beta - 1.0D) * logOneMinusX - this.cachedLogNorm);
         }
      } else {
         return 0.0D;
      }
   }

   public double getVariance() {
      double level = this.getLevel();
      double gain = this.getGain();
      double sum = level + gain;
      // The variance is ab / ((a+b)^2 (a+b+1)); for a = 2 and b = 3 that is 6 / (25 * 6) = 0.04.
      return level * gain / (sum * sum * (sum + 1.0D));
   }

   public double getLevel() {
      return this.alpha;
   }

   public double getSupportLower() {
      return 0.0D;
   }
}
