/*
 * The two directions an optimization can search in.
 */
package unnamed;

/** Whether an optimization looks for a minimum or a maximum. */
public enum GoalType {
    MINIMIZE, MAXIMIZE
}
