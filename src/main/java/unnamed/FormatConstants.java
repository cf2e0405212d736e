/*
 * Interface for a document of named, indexed pages, along with entries, text styles and mode
 * settings, plus integer constants for content kinds and modes. Pages can be reached by index or
 * by name, and indexOfPage, indexOf and indexOfEntry map back to indices.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * A document of named pages, entries and styles, with related constants.
 */
public interface FormatConstants {

  /**
   * The KIND_ values run from 2 to 7 with no two equal and are declared out of numeric order; the
   * MODE_ values are 0, 1 and 2.
   */
  int KIND_IMAGE = 6;
  int KIND_VECTOR = 2;
  int KIND_METAFILE = 3;
  int MODE_DEFAULT = 0;
  int MODE_ALTERNATE = 1;
  int KIND_BITMAP = 7;
  int MODE_RESTRICTED = 2;
  int KIND_DRAWING = 4;
  int KIND_PHOTO = 5;


  void setSelectedIndex(int index);

  void setHidden(boolean hidden);

  short getStyleCount();

  TextStyle findStyle(short weight, short height, short color, String name,
            boolean italic, boolean strikeout, short offset, byte underline);

  Summary getSummary();

  short getSettingsCount();

  Policy getPolicy();

  void removeEntry(int index);

  boolean isHidden();

  void setCurrentIndex(int index);

  int getSelectedIndex();

  int getCurrentIndex();

  void setPolicy(Policy policy);

  boolean isPageHidden(int index);

  void setPageHidden(int index, boolean hidden);

  String getEntryName(int index);

  void clearPageArea(int index);

  ZipMetadata getEntry(int index);

  ZipMetadata createEntry();

  void removeNamedEntry(String name);

  int getEntryCount();

  List<? extends Attachment> getAttachments();

  void selectPage(int index);

  ModeSettings createSettings();

  int indexOfEntry(String name);

  Page copyPage(int index);

  Page newPage();

  void removePage(int index);

  /**
   * The four edges are passed as left, right, top, bottom, the same order setPageRepeat uses, not
   * left, top, right, bottom.
   */
  void setPageBounds(int index, int left, int right, int top, int bottom);

  ObjectFactory getFactory();

  void setPageRepeat(int index, int left, int right, int top, int bottom);

  boolean isPageLocked(int index);

  void write(OutputStream out) throws IOException;

  void setPageArea(int index, String area);

  void setPageState(int index, int state);

  Page getPageAt(int index);

  int indexOf(Page page);

  Page addPage(String name);

  /**
   * Styles are indexed by short, matching the short count from getStyleCount; getSettings does the
   * same for getSettingsCount.
   */
  TextStyle getStyle(short index);

  void movePage(String name, int position);

  ModeSettings getSettings(short index);

  void renamePage(int index, String name);

  Page getPage(String name);

  int indexOfPage(String name);

  int getPageCount();

  String getPageName(int index);

  TextStyle createStyle();

  int addData(byte[] data, int format);

  ZipMetadata findEntry(String name);

}
