/*
 * Deprecated callback contract. Each method receives the distance traversed along a path, the
 * previous coordinates, and 2-D arrays of coordinate changes and new coordinates, and may throw
 * EvaluationException. evaluate returns a double, evaluateFlag returns an int and takes an extra
 * boolean, and apply returns nothing.
 */
package unnamed;

@Deprecated
public interface Evaluator {

    /**
     * As interface fields these are implicitly public static final int codes, running from
     * STATE_NONE at 0 to STATE_THREE at 3.
     */
    static final int STATE_ONE = 1;
    static final int STATE_TWO = 2;
    static final int STATE_THREE = 3;
    static final int STATE_NONE = 0;

    public abstract double evaluate(double aDistanceAlongPathTraversed, double[] aPreviousCoordinates,
                                    double[][] aChangeInCoordinate, double[][] aNewCoordinates) throws EvaluationException;

    public abstract int evaluateFlag(double aDistanceAlongPathTraversed, double[] aPreviousCoordinates,
                                     double[][] aChangeInCoordinate, double[][] aNewCoordinates, boolean aPassExtraFlag) throws EvaluationException;

    public abstract void apply(double aDistanceAlongPathTraversed, double[] aPreviousCoordinates,
                               double[][] aChangeInCoordinate, double[][] aNewCoordinates) throws EvaluationException;
}
