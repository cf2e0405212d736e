package unnamed;

/**
 * Named entry with a value, a comment and flags.
 */
public interface ZipMetadata {

  String getDescription();

  boolean isWritable();

  int getIndex();

  String getValue();

  String getComment();

  void setIndex(int d);

  String getName();

  void setComment(String f);

  void setName(String s);

  boolean isHidden();

  void setHidden(boolean x0);

  void setValue(String f);

}
