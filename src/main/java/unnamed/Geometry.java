/*
 * Declares getters only: bounds as a RealMatrix, several double arrays, an int count and a long
 * timestamp.
 */
package unnamed;

public interface Geometry {
    RealMatrix getBounds();

    double[] getXCoords();

    double[] getYCoords();


    double[] getAngles();

    double[] getWeights();

    double[] getKnots();

    double[] getTangents();

    double[] getValues();

    double[] getParams();

    int getCount();

    long getTimestamp();

}
