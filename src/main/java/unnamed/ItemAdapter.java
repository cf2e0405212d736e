/*
 * Presents a MemberInfo as a Declaration. The name, the static and abstract flags and the
 * parameters come from the wrapped member, while the return type is built only from the index
 * given at construction.
 */
package unnamed;

/**
 * {@link Declaration} over {@link MemberInfo}.
 * 
 * 
 */
public final class ItemAdapter implements Declaration
{
   public boolean isConstructor()
   {
      return this.source.isAbstract();
   }

   public TypeRef getReturnType()
   {
      return new TypeRef(this.index);
   }

   public ItemAdapter(MemberInfo source, int index)
   {
      this.source = source;
      this.index = index;
   }

   // Fields.
   private final MemberInfo source;
   private final int index;

   public String getName()
   {
      return this.source.getName();
   }

   public boolean isStatic()
   {
      return this.source.isStatic();
   }

   public boolean isAbstract()
   {
      return this.source.isAbstract();
   }

   public Instruction[] getParameters()
   {
      return this.source.getParameters();
   }

} // End class ItemAdapter.
