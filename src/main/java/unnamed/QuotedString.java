/*
 * Holds a quoted string literal: setLabel resolves escape pairs, while getUnquoted drops the first
 * and last characters and caches the result, which getValue returns.
 */
package unnamed;

public final class QuotedString extends AbstractNode {
  private String unquoted;

  public QuotedString(int type) {
    super(type);
  }

  public String getUnquoted() {
    if (unquoted == null)
      unquoted = label.substring(1, label.length() - 1);
    return unquoted;
  }

  @Override
  public void setLabel(String s) {
    // Fast path: text without a backslash is stored unchanged.
    if (s.indexOf('\\') == -1) {
      label = s;
      return;
    }
    int len = s.length();
    StringBuffer result = new StringBuffer(len);
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      // Only the pairs \\, \", \', \# and \$ collapse to their second character; any other
      // backslash, including one at the very end, is kept as written. For example, a\$b becomes
      // a$b, while a\nb stays four characters.
      if (c == '\\') {
        if (i + 1 < len) {
          char next = s.charAt(i + 1);
          // check that the next character is valid to escape.
          if (next == '\\' || next == '\"' || next == '\'' || next == '#' || next == '$') {
            c = next;
            i++;
          }
        }
      }
      result.append(c);
    }
    label = result.toString();
  }

  @Override
  public Object getValue(Context ctx)
    throws EvalException
  {
    return getUnquoted();
  }

  @Override
  public Class getReturnType (Context ctx)
	throws EvalException {
	return java.lang.String.class;  
  }
}
