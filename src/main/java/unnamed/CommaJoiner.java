package unnamed;

/**
 * Token for a comma joining two operands.
 */
public final class CommaJoiner extends NumericFormat {
  /** The byte token used to indicate that a comma is present. */
  public static final byte TAG = 16;
  /** The single instance of this class. */
  public static final NumericFormat INSTANCE = new CommaJoiner();

  /** {@inheritDoc} */
  @Override
  public String getMnemonic() {
    return ",";
  }



  /** {@inheritDoc} */
  @Override
  public void emit(DataWriter pw) {
    pw.writeByte(TAG + getKind());
  }

  /** {@inheritDoc} */
  @Override
  public int getSize() {
    return 1;
  }

  @Override
  public String format(String[] str) {
    StringBuffer uid = new StringBuffer();
        
    uid.append(str[0]);
    uid.append(",");
    uid.append(str[1]);   
    String buf = uid.toString();
    return buf;
  }
  
  @Override
  public int getKind2() {
    return 2;
  }
  
  /** Private; use {@link #INSTANCE}. */
  private CommaJoiner() { } 
  
  @Override
  public final boolean isResolved() {
      return true;
  }
}
