package unnamed;

public final class StringReplaceFunction extends AbstractFunction {
   /**
    * Replaces len characters starting at the 1-based position idx of str with rep.
    */
   @Override
   public MarkerInterface evaluate(int function, int arg2, MarkerInterface strInt, MarkerInterface evals,
         MarkerInterface length, MarkerInterface ss) {
      String str;

      int idx;
      int len;
      String rep;

      try {
         str = ArgReader.readString(strInt, function, arg2);
         idx = ArgReader.readInt(evals, function, arg2);
         len = ArgReader.readInt(length, function, arg2);
         rep = ArgReader.readString(ss, function, arg2);
      } catch (ArgException e) {
         return e.getResult();
      }

      if (idx < 1 || len < 0) {
         return EmptyResult.INSTANCE;
      }

      StringBuffer StringBuffer2 = new StringBuffer(str);

      if (idx > str.length() || len == 0) {
         // Don't delete anything
      } else {
         StringBuffer2.delete(idx - 1, idx - 1 + len);
      }

      if (idx > StringBuffer2.length()) {
         StringBuffer2.append(rep);
      } else {
         StringBuffer2.insert(idx - 1, rep);
      }

      return new StringResult(StringBuffer2.toString());
   }
}
