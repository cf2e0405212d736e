/*
 * Loads numbers from a BufferedReader into a ValueStore, one double per line. readValues spreads
 * the values across keyed accumulators, while loadValues replaces the store's single accumulator
 * and adds every value to it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public class ValueFileReader extends ValueLoader {
   private BufferedReader reader;
   public final ValueStore store;

   @Override
   public void readValues() throws IOException {
      String currentLine = null;
      double currentValue = 0;
      while ((currentLine = reader.readLine()) != null) {
         currentValue = Double.parseDouble(currentLine);
         // each value is added to the accumulator stored under its key
         ValueAccumulator currentNR =
             (ValueAccumulator) ValueStore.getAccumulators(store)
                 .get(ValueStore.keyFor(store, currentValue));
         currentNR.add(currentValue);
      }
      // Both read methods close and drop the reader, so only one read call works per instance; a
      // second call fails with NullPointerException on readLine.
      reader.close();
      reader = null;
   }

   @Override
   public void loadValues() throws IOException {
      String currentLine = null;
      double currentValue = 0;
      ValueStore.setAccumulator(store, new ValueAccumulator());
      while ((currentLine = reader.readLine()) != null) {
         currentValue = Double.valueOf(currentLine).doubleValue();
         ValueStore.getAccumulator(store).add(currentValue);
      }
      reader.close();
      reader = null;
   }

   public ValueFileReader(ValueStore astore, BufferedReader reader) {
      super(astore, null);
      this.store = astore;
      this.reader = reader;
   }
}
