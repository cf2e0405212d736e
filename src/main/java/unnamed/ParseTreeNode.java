/*
 * Immutable tree of Instruction nodes that flattens into an Instruction array through a
 * ByteWriter, sized beforehand from each node's entry count. ArrayType and ObjectType nodes write
 * their type before their children, and other nodes write it after them. A NamedType with an empty
 * name writes a descriptor instead: each child followed by a reserved slot, the slots later filled
 * with flags, then its type.
 */
package unnamed;

public final class ParseTreeNode {
   private final Instruction type;
   private final ParseTreeNode[] children;
   private final int size;
   private boolean hasEmptyName;
   public static final ParseTreeNode[] EMPTY = new ParseTreeNode[0];

   /**
    * The children array is stored without copying; a null child fails with a NullPointerException
    * when it is counted.
    */
   public ParseTreeNode(Instruction type, ParseTreeNode[] children) {
      if (type == null) {
         throw new IllegalArgumentException(SimplexPoint.decode(""));
      } else {
         this.type = type;
         this.children = children;
         this.hasEmptyName = isMarker(type);
         // Counts one entry for the node, each child's total, and, for a descriptor, one slot per
         // child: two leaf children give 1 + 1 + 1 + 2 = 5.
         int total = 1;

         for(int i = 0; i < children.length; ++i) {
            total += children[i].getSize();
         }

         if (this.hasEmptyName) {
            total += children.length;
         }

         this.size = total;
      }
   }

   private static boolean isMarker(Instruction type) {
      boolean hasEmptyName;
      if (type instanceof NamedType) {
         NamedType namedType = (NamedType)type;
         hasEmptyName = "".equals(namedType.getName());
      } else {
         hasEmptyName = false;
      }

      return hasEmptyName;
   }

   public ParseTreeNode[] getChildren() {
      return this.children;
   }

   public static Instruction[] flatten(ParseTreeNode node) {
      ByteWriter result = new ByteWriter(node.getSize());
      node.write(result);
      return result.toArray();
   }

   public int computeSize() {
      // Sums Instruction sizes rather than entry counts, so its result is separate from the count
      // that flatten uses.
      int total = this.type instanceof PrimitiveType ? 9 - 1 : this.type.getSize();

      for(int i = 0; i < this.children.length; ++i) {
         total += this.children[i].computeSize();
      }

      return total;
   }

   public Instruction getType() {
      return this.type;
   }

   /**
    * Needs at least two children; a third is optional.
    */
   private void writeDescriptor(ByteWriter writer) {
      this.getChildren()[0].write(writer);
      int nameEnd = writer.nextInt();
      this.getChildren()[1].write(writer);
      int paramEnd = writer.nextInt();
      // The first slot's flag comes from the range between the two slots, which holds what the
      // second child wrote.
      int paramRange = writer.readRange(nameEnd + 1, paramEnd);
      TypeAnnotation nameFlag = TypeAnnotation.ofFlags(paramRange + 4);
      if (this.getChildren().length > 2) {
         this.getChildren()[2].write(writer);
         int attrsEnd = writer.nextInt();
         int attrsRange = writer.readRange(paramEnd + 1, attrsEnd);
         TypeAnnotation paramFlag = TypeAnnotation.ofFlag(attrsRange + 4 + 4 - 1);
         TypeAnnotation attrsFlag = TypeAnnotation.ofFlag(3);
         // Slots are filled only after all children are written, because each flag depends on the
         // span written after its slot.
         writer.writeAt(nameEnd, nameFlag);
         writer.writeAt(paramEnd, paramFlag);
         writer.writeAt(attrsEnd, attrsFlag);
      } else {
         TypeAnnotation paramFlag = TypeAnnotation.ofFlag(3);
         writer.writeAt(nameEnd, nameFlag);
         writer.writeAt(paramEnd, paramFlag);
      }

      writer.write(this.type);
   }

   public ParseTreeNode(Instruction type, ParseTreeNode child) {
      this(type, new ParseTreeNode[]{child});
   }

   public ParseTreeNode(Instruction type, ParseTreeNode first, ParseTreeNode second) {
      this(type, new ParseTreeNode[]{first, second});
   }

   public ParseTreeNode(Instruction type) {
      this(type, EMPTY);
   }

   private int getSize() {
      return this.size;
   }

   private void write(ByteWriter writer) {
      // A non-container node with children A and B writes A, B and then its own type.
      if (isMarker(this.type)) {
         this.writeDescriptor(writer);
      } else {
         boolean hasOpenTag = this.type instanceof ArrayType || this.type instanceof ObjectType;
         if (hasOpenTag) {
            writer.write(this.type);
         }

         for(int i = 0; i < this.getChildren().length; ++i) {
            this.getChildren()[i].write(writer);
         }

         if (!hasOpenTag) {
            writer.write(this.type);
         }

      }
   }
}
