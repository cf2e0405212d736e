package unnamed;

import java.awt.color.ICC_Profile;
import java.io.IOException;

/**
 * A directory of Exif entries with linked directories and subdirectories.
 */

public class ExifSubIfdDirectory extends IfdDirectory {

  private static final Log LOG = Log.forName(ExifSubIfdDirectory.class.getName());

  /** The directory name the GPS IFD entries. */

  public static final String GPS_NAME = "GPS";

  /** The directory name the interoperability IFD entries. */

  public static final String INTEROPERABILITY_NAME = "INTEROPERABILITY";

  /** The directory name the camera maker IFD entries. */

  public static final String MAKER_NOTE_NAME = "MakerNote";

  private static final long serialVersionUID  = -4451964246159369585L;

  /** The directory name of the main Exif IFD entries. */

  public static final String EXIF_NAME        = "EXIF";


private static ICC_Profile toIccProfile(byte[] bytes) {
  
  return (bytes == null ? null : ICC_Profile.getInstance(bytes));
}


public ICC_Profile getIccProfile() {
  
  return toIccProfile(getIccProfileData());
}


public ICC_Profile getThumbnailIccProfile() {
  
  return toIccProfile(getThumbnailIccProfileData());
}


public int getEntryCount() {
  
  return  countEntries();
}


public void writeSubdirectories(ImageSourceStream in)
  throws IOException
{
  int[] offsets = getSubdirectoryOffsets();

  if (offsets != null) {
    for (int i = 0; i < offsets.length; i++) {
      LOG.debug(StartText.decode(""), i);
      
      ExifSubIfdDirectory dir = new ExifSubIfdDirectory();
      addSubdirectory(dir);
    
      dir.writeEntries(in, offsets[i]);
      LOG.debug(EndText.decode(""), i);
    }
  }
}

//========================================================

/** {@inheritDoc} */

@Override
public void writeEntries(ImageSourceStream in, long offset)
  throws IOException
{
  LOG.entering(StartText.decode(""), in, offset);

  ExifSubIfdDirectory dir = this;
  while (offset > 0) {
    offset = dir.parseEntries(in, offset);
    dir.writeSubdirectories(in);

    if (offset > 0) {
      dir.next = new ExifSubIfdDirectory();
      dir = (ExifSubIfdDirectory)dir.next;
    }
  }
  LOG.exiting(EndText.decode(""));
}

}
