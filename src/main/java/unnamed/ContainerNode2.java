package unnamed;

public class ContainerNode2 extends AbstractNode {
   public final Container container;

   public ContainerNode2(Container container, int handle) {
      super(handle);
      this.container = container;
   }

   public Chain getChain() {
      return null;
   }
}
