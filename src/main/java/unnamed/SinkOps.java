/*
 * Output sink contract: write Settings or shorts, overwrite at an index, read back by index,
 * clear, and render as text.
 */
package unnamed;

public interface SinkOps {
   public int count();

   public void write(Settings segment);

   public void writeAt(int index,int width,Settings value);

   public int length();

   public void writeShortAt(int ioff,int index,short value);

   public void writeShort(short value);

   public int readAt(int index);

   public void clear();

   public String toText();

}
