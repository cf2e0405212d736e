/*
 * A runnable job for a StandardCodec. Its public settings must be assigned before run is called.
 * Run hands those settings, together with this runner's slot in each of the codec's arrays, to
 * StandardCodec.process, and then pushes the runner back onto the codec pool chosen by level.
 */
package unnamed;

/**
 * Passes its settings and the data of its slot to {@link StandardCodec}.
 */
public class TaskRunner implements Runnable
{
   /**
    * The same slot is read from each of the codec's per-runner arrays.
    */
   private final int index;

   private long[] operands;

   public boolean enabled;

   public jj2000.j2k.entropy.encoder.CBlkRateDistStats sink;

   /**
    * Level is passed to process and also chooses the pool that this runner goes back to.
    */
   public int level;

   public int mode;

   public int count;

   public int flags;

   public synchronized long timestamp(int order)
   {
      long sum;

      sum = 0;
      // The order argument is not used, so the result is always zero.
      return sum;
   }

   public void run()
   {
      StandardCodec codec;

      // Retrieve codec.
      codec = this.codec;
      // The push sits in a finally block, so the runner returns to its pool even when process
      // throws.
      try
      {
         StandardCodec.process(this.level, this.sink,
            StandardCodec.getInputs(codec)[this.index],
            StandardCodec.getOutputs(codec)[this.index],
            StandardCodec.getStarts(codec)[this.index],
            StandardCodec.getEnds(codec)[this.index],
            StandardCodec.getLowerBounds(codec)[this.index],
            StandardCodec.getUpperBounds(codec)[this.index],
            StandardCodec.getWeights(codec)[this.index],
            StandardCodec.getOffsets(codec)[this.index],
            StandardCodec.getScales(codec)[this.index],
            StandardCodec.getBuffers(codec)[this.index],
            this.mode, this.enabled, this.flags, this.count);
      }
      finally
      {
         // Return this runner to its pool.
         StandardCodec.getRunnerPools(codec)[this.level].push(this);
      }
   }

   public int getIndex()
   {
      return this.index;
   }

   public TaskRunner(StandardCodec codec, int index)
   {
      this.codec = codec;
      this.index = index;
   }

   private final StandardCodec codec;
}
