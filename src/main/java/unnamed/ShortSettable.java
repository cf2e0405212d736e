/*
 * Contract for objects exposing a primary and a secondary short value and an int index, each
 * readable and writable.
 */
package unnamed;

public interface ShortSettable {
   public abstract short getValue();

   public abstract short getSecondary();

   public abstract void setIndex(int index);

   public abstract void setValue(short value);

   public abstract int getIndex();

   public abstract void setSecondary(short secondary);
}
