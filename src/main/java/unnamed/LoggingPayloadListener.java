/*
 * A PayloadListener that only logs: each payload or record callback writes a line with the data
 * length to ErrorLog; records also add their type in hex and its name from JpegReader. isActive
 * always returns true.
 */
package unnamed;

public class LoggingPayloadListener implements PayloadListener {

  private final JpegReader context;

  public LoggingPayloadListener(JpegReader jpegContext) {
    context = jpegContext;
  }

  public void logPayload(int marker, byte[] code, byte[] data) {
    ErrorLog.log(TextUtil.decode((Object) "") + data.length + LabelText.decode(""));
    ErrorLog.log("");
  }

  public boolean isActive() {
    return true;
  }

  @Override
  public boolean logRecord(int type, byte[] definition, int offsetEventData, byte[] dataEvent,  byte[] data) {
    String line = TextUtil.decode((Object) "")
        + Integer.toHexString(type)
        + LabelText.decode("") + JpegReader.stringForCode(type)
        + TextUtil.decode((Object) "")
        + data.length + LabelText.decode("");
    ErrorLog.log(line);
    return true;
  }

}
