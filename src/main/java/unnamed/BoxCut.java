package unnamed;

/** Where a colour box is cut in two, kept by the box once worked out. */
public class BoxCut {
}
