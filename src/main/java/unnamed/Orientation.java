/*
 * Constants NORMAL, LEFT and RIGHT, with ordinals 0, 1 and 2 in that order.
 */
package unnamed;

/** How a camera was held: upright, or turned a quarter to the left or right. */
public enum Orientation {
    NORMAL, LEFT, RIGHT
}
