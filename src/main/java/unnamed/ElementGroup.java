/*
 * Holds a header Frame followed by up to three ExtendedRecord entries, and keeps the header's
 * version equal to the entry count. read builds a group from a Formats source. It takes a header
 * segment with type code 432, then as many record segments as that header's version gives. writeTo
 * emits the header and then each entry in list order. apply runs a StringDecoderTwo transform over
 * the header's items and over each record's two instruction arrays, dropping any item the
 * transform turns into an IntMarker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ElementGroup extends BlockBase {
   private static final int MAX_ENTRIES = 3;
   private final Frame header;
   private final List entries;

   /**
    * Rejects a null header, a null record array, more than three records, or a record count that
    * differs from the header's version. The records are then copied into a list sized for the
    * maximum.
    */
   private ElementGroup(Frame header, ExtendedRecord[] records) {
      if (header == null) {
         throw new IllegalArgumentException(StringKeys.decode(""));
      } else if (records == null) {
         throw new IllegalArgumentException(ConstantLookup.decode((Object)""));
      } else if (records.length > 3) {
         throw new IllegalArgumentException(StringKeys.decode(""));
      } else if (records.length != header.getVersion()) {
         throw new RuntimeException(ConstantLookup.decode((Object)""));
      } else {
         this.header = header;
         this.entries = new ArrayList(3);

         for(int index = 0; index < records.length; ++index) {
            this.entries.add(records[index]);
         }

      }
   }

   public ExtendedRecord getEntry(int index) {
      this.checkIndex(index);
      return (ExtendedRecord)this.entries.get(index);
   }

   /**
    * Builds a new group from a clone of the header and a clone of each entry, passing them through
    * the same constructor checks.
    */
   public ElementGroup copy() {
      ExtendedRecord[] records = new ExtendedRecord[this.entries.size()];

      for(int index = 0; index < records.length; ++index) {
         records[index] = (ExtendedRecord)this.getEntry(index).clone();
      }

      return new ElementGroup((Frame)this.header.clone(), records);
   }

   public int size() {
      return this.entries.size();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(StringKeys.decode(""));
      if (this.header != null) {
         buffer.append(this.header.toString());
      }

      for(int index = 0; index < this.entries.size(); ++index) {
         ExtendedRecord record = (ExtendedRecord)this.entries.get(index);
         buffer.append(record.toString());
      }

      buffer.append(ConstantLookup.decode((Object)""));
      return buffer.toString();
   }

   public void addEntry(ExtendedRecord record) {
      if (record == null) {
         throw new IllegalArgumentException(StringKeys.decode(""));
      } else if (this.entries.size() >= 3) {
         throw new IllegalStateException(ConstantLookup.decode((Object)""));
      } else {
         this.entries.add(record);
         this.header.setVersion(this.entries.size());
      }
   }

   public Frame getHeader() {
      return this.header;
   }

   public static ElementGroup read(Formats source) {
      AbstractRecord segment = source.next();
      // Only a segment with type code 432 starts a group; any other code fails with a message that
      // carries both codes.
      if (segment.getTypeCode() != 432) {
         throw new IllegalStateException(StringKeys.decode("") + segment.getTypeCode() + ConstantLookup.decode((Object)"") + 432 + StringKeys.decode(""));
      } else {
         Frame header = (Frame)segment;
         int count = header.getVersion();
         ExtendedRecord[] records = new ExtendedRecord[count];

         for(int index = 0; index < records.length; ++index) {
            // Each following segment is cast to ExtendedRecord, so a segment of another type here
            // throws a ClassCastException.
            records[index] = (ExtendedRecord)source.next();
         }

         return new ElementGroup(header, records);
      }
   }

   private static Item transformRect(StringDecoderTwo decoder, Item item, int mode) {
      // Wraps the item's rectangle in a ByteBlock so the decoder can transform it as a one-element
      // instruction array.
      ByteBlock record = new ByteBlock(item.getX(), item.getY(), item.getWidth(), item.getHeight(), false, false, false, false);
      Instruction[] instructions = new Instruction[]{record};
      // When the decoder reports no change, the same item object is returned, and apply relies on
      // that identity to see that nothing moved.
      if (!decoder.transform(instructions, mode)) {
         return item;
      } else {
         Instruction result = instructions[0];
         if (result instanceof ByteBlock) {
            ByteBlock transformed = (ByteBlock)result;
            return new Item(transformed.getLowerStart(), transformed.getLowerEnd(), transformed.getStartValue(), transformed.getEndValue());
         } else if (result instanceof IntMarker) {
            return null;
         } else {
            throw new IllegalStateException(ConstantLookup.decode((Object)"") + result.getClass().getName() + StringKeys.decode(""));
         }
      }
   }

   @Override
   public void writeTo(SpanVisitor visitor) {
      visitor.visit(this.header);

      for(int index = 0; index < this.entries.size(); ++index) {
         ExtendedRecord record = (ExtendedRecord)this.entries.get(index);
         visitor.visit(record);
      }

   }

   private void checkIndex(int index) {
      // Valid indices run from 0 to size minus 1; with two entries, index 2 throws.
      if (index < 0 || index >= this.entries.size()) {
         throw new IllegalArgumentException(ConstantLookup.decode((Object)"") + index + StringKeys.decode("") + this.entries.size());
      }
   }

   /**
    * Returns false only when the header had items and all of them were removed, in which case the
    * records are left untouched. Otherwise the header items are replaced only if one changed or
    * was dropped. Then each record's A and B arrays are transformed in place and written back when
    * the decoder reports a change. E.g. items [a, b], where a is dropped and b is unchanged, give
    * header items [b].
    */
   public boolean apply(StringDecoderTwo decoder, int mode) {
      Item[] items = this.header.getItems();
      boolean changed = false;
      List kept = new ArrayList();

      int index;
      Item item;
      Item result;
      for(index = 0; index < items.length; ++index) {
         item = items[index];
         result = transformRect(decoder, item, mode);
         if (result == null) {
            changed = true;
         } else {
            kept.add(result);
            if (result != item) {
               changed = true;
            }
         }
      }

      if (changed) {
         int size = kept.size();
         if (size == 0) {
            return false;
         }

         Item[] newItems = new Item[size];
         kept.toArray(newItems);
         this.header.setItems(newItems);
      }

      for(index = 0; index < this.entries.size(); ++index) {
         ExtendedRecord record = (ExtendedRecord)this.entries.get(index);
         Instruction[] instructions = record.getEntriesA();
         if (instructions != null && decoder.transform(instructions, mode)) {
            record.setEntriesA(instructions);
         }

         instructions = record.getEntriesB();
         if (instructions != null && decoder.transform(instructions, mode)) {
            record.setEntriesB(instructions);
         }
      }

      return true;
   }

   public void setEntry(int index, ExtendedRecord record) {
      if (record == null) {
         throw new IllegalArgumentException(ConstantLookup.decode((Object)""));
      } else {
         this.checkIndex(index);
         this.entries.set(index, record);
      }
   }

   public ElementGroup(Item[] items, ExtendedRecord[] records) {
      // The header is built with the record count as its version, so the main constructor's count
      // check holds; a null records array throws a NullPointerException here first.
      this(new Frame(items, records.length), records);
   }
}
