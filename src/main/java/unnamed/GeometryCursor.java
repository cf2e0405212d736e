package unnamed;

import java.util.Iterator;

/** Iterates over the faces of a {@link GeometryBuilder}. */
public interface GeometryCursor extends Iterator<Triangle> {
}
