/*
 * Lets a container shape expose the list of its child ShapeSource objects.
 */
package unnamed;

import java.util.List;

/** A shape that holds other shapes. */
public interface NodeContainer {
    List<ShapeSource> getChildren();
}
