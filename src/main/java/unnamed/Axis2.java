/*
 * Names the plane's axes only; the constants carry no data.
 */
package unnamed;

/** The two coordinate axes of the plane. */
public enum Axis2 {
    X, Y
}
