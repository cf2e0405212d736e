/*
 * Base for instructions that are never resolved and that copy themselves with a shallow clone.
 */
package unnamed;

public abstract class CopyableNode extends Instruction implements Cloneable {
   @Override
   public final boolean isResolved() {
      return false;
   }

   public final CopyableNode copy() {
      try {
         // This class implements Cloneable, so Object.clone does not throw here unless a subclass
         // overrides it. The checked exception is rethrown unchecked.
         return (CopyableNode)this.clone();
      } catch (CloneNotSupportedException e) {
         throw new RuntimeException(e);
      }
   }
}
