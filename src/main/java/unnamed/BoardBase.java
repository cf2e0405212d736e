/*
 * Abstract base for boards; subclasses pass their model through the protected constructor.
 */
package unnamed;

/** Base of a board over a {@link BoardModel} (the subclass keeps the model). */
public abstract class BoardBase {
   protected BoardBase(BoardModel model) {
   }
}
