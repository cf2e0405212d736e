/*
 * Node that holds a container reference and a handle; getChain always returns null.
 */
package unnamed;

public class ContainerReferenceNode extends AbstractNode {
   public final Container container;

   public ContainerReferenceNode(Container container, int handle) {
      super(handle);
      this.container = container;
   }

   public Chain getChain() {
      return null;
   }
}
