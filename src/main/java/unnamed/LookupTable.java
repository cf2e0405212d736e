/*
 * Static helpers for table data: joining TablePart arrays into one, and a linear search of ENTRIES
 * by code that falls back to DEFAULT_ENTRY.
 */
package unnamed;

public class LookupTable implements TableConstants {
   public static TablePart[] concatenate(TablePart[][] groups) {
      int total = 0;

      // The first pass sizes the result so the second pass can copy each group at a running
      // offset; e.g. groups of lengths 2 and 3 give 5 slots, with the second group starting at 2.
      for(int index = 0; index < groups.length; ++index) {
         total += groups[index].length;
      }

      TablePart[] result = new TablePart[total];
      int offset = 0;

      for(int index = 0; index < groups.length; ++index) {
         System.arraycopy(groups[index], 0, result, offset, groups[index].length);
         offset += groups[index].length;
      }

      return result;
   }

   public static CodeEntry findByCode(int code) {
      for(int index = 0; index < ENTRIES.length; ++index) {
         // If codes repeat, the first match wins.
         if (ENTRIES[index].code == code) {
            return ENTRIES[index];
         }
      }

      return DEFAULT_ENTRY;
   }
}
