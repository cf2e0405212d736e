/*
 * Reads the four arguments, returning the argument error's own result when any read fails, then
 * performs the delete-and-insert on a StringBuffer.
 */
package unnamed;

public final class StringReplaceFunction extends AbstractFunction {
   /**
    * Replaces len characters starting at the 1-based position idx of str with rep.
    */
   @Override
   public MarkerInterface evaluate(int row, int column, MarkerInterface strArg, MarkerInterface idxArg,
         MarkerInterface lenArg, MarkerInterface repArg) {
      String str;

      int idx;
      int len;
      String rep;

      try {
         str = ArgReader.readString(strArg, row, column);
         idx = ArgReader.readInt(idxArg, row, column);
         len = ArgReader.readInt(lenArg, row, column);
         rep = ArgReader.readString(repArg, row, column);
      } catch (ArgException e) {
         return e.getResult();
      }

      // A position below 1 or a negative length yields the empty result rather than an error.
      if (idx < 1 || len < 0) {
         return EmptyResult.INSTANCE;
      }

      StringBuffer buf = new StringBuffer(str);

      // Example: "abcdef", idx 3, len 2, rep "XY" deletes "cd" to give "abef", then inserts to
      // give "abXYef"; delete clamps its end, so a length running past the end just truncates.
      if (idx > str.length() || len == 0) {
         // Don't delete anything
      } else {
         buf.delete(idx - 1, idx - 1 + len);
      }

      // When idx lies past the remaining text, rep is appended, so "abc" with idx 10 becomes "abc"
      // + rep.
      if (idx > buf.length()) {
         buf.append(rep);
      } else {
         buf.insert(idx - 1, rep);
      }

      return new StringResult(buf.toString());
   }
}
