/*
 * Running statistic that forwards every operation to a FunctionImpl. All double results, on each
 * evaluation path and the total, pass through MathUtil.finite. Copying through copyInto,
 * duplicate, copy or toResult copies the weight and a copy of the delegate, so copies can be
 * updated separately.
 */
package unnamed;

import java.io.Serializable;

public class StatisticsWrapper extends AbstractRunningStatistic implements Serializable {
   private static final long VERSION_ID = 5728716329662425188L;
   private FunctionImpl delegate = null;

   @Override
   public double evaluate(double[] array) {
	   return MathUtil.finite(delegate.evaluate(array));
   }

   @Override
   public double total() {
	   return MathUtil.finite(delegate.total());
   }

   public void setFlag(boolean flag) {
	   delegate.setFlag(flag);
   }

   public StatisticsWrapper(StatisticsWrapper other) {
	   // The delegate starts as null and is set here from a copy of the other instance's delegate.
	   copyInto(other, this);
   }

   public StatisticsWrapper(boolean flag, ThirdMoment opts) {
      delegate = new FunctionImpl(flag, opts);
   }

   @Override
   public void reset() {
	   delegate.reset();
   }

   @Override
   public double evaluateRange(double[] arr, int start, int end) {
	   return MathUtil.finite(delegate.evaluateRange(arr, start, end));
   }

   public StatisticsWrapper(boolean flag) {
      delegate = new FunctionImpl(flag);
   }

   public StatisticsWrapper duplicate() {
      // The no-argument constructor creates a delegate that copyInto then replaces.
      StatisticsWrapper result = new StatisticsWrapper();
      copyInto(this, result);
      return result;
   }

   public double evaluateWeighted(double[] arr, double weight, int start, int end) {
	   return MathUtil.finite(delegate.evaluateWeighted(arr, weight, start, end));
   }

   public long getCount() {
      return delegate.getCount();
   }

   /**
    * The target's existing delegate is dropped and replaced. The source delegate itself is not
    * shared.
    */
   public static void copyInto(StatisticsWrapper source, StatisticsWrapper target) {
      target.setWeight(source.getWeight());
      target.delegate = source.delegate.copy();
   }

   public boolean isEnabled() {
      return delegate.isEnabled();
   }

   @Override
   public Snapshot copy() {
      return this.duplicate();
   }

   public StatisticsWrapper(ThirdMoment opts) {
      delegate = new FunctionImpl(opts);
   }

	@Override
	public Copyable toResult() {
		return this.duplicate();
	}
	
	public double evaluateScaled(double[] data, double scale) {
		   return MathUtil.finite(delegate.evaluateScaled(data, scale));
	}

	public StatisticsWrapper() {
      delegate = new FunctionImpl();
   }

   @Override
   public void setValue(double value) {
      delegate.setValue(value);
   }
}
