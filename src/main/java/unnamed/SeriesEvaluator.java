/*
 * Evaluates the model's function once per series entry at the same point r and returns the results
 * as rows, in the entry collection's iteration order.
 */
package unnamed;

import java.util.Iterator;

public class SeriesEvaluator implements MatrixFunction {

    public final SeriesModel source;
    
    public SeriesEvaluator(SeriesModel source) {
        this.source = source;
    }

    public double[][] evaluate(double[] r) throws EvaluationException, IllegalArgumentException {
        
        // The array is sized from the entry count before iterating, so the collection must not
        // change during evaluation.
        double[][] values = new double[SeriesSet.getEntries(source.series).size()][]; 
        int i = 0; 
        Iterator it = SeriesSet.getEntries(source.series).iterator(); 
        while(it.hasNext()) {
          SeriesEntry p = (SeriesEntry) it.next(); 
          values[i++] = SeriesModel.getFunction(this.source).evaluateVector(p.getKey(), r);      
        }
      
        return values;
        
    }
}
