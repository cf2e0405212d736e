/*
 * A stream listener that reads the request's currently available bytes and prints each table
 * entry. It then prints the type and the buffer length, and ignores I/O errors.
 */
package unnamed;

import java.io.IOException;

public class StreamDumper implements StreamListener {
  public void dumpStream(final Request r) {
    LittleEndianInputStream in = r.getInput();
    Table d = r.getTable();
    String type = r.getType();

    try {
      // The buffer is sized from available(), so the printed count is that size rather than a full
      // stream length.
      byte[] buf = new byte[in.available()];
      in.read(buf);
	  int count = d.size();
	  for (int i = 0; i < count; i++)
		System.out.print(PrintPrefix.decode("") + d.get(i));
      System.out.println(MessageBuilder.decode((Object) "") + type + PrintPrefix.decode("") + buf.length + MessageBuilder.decode((Object) ""));
    }
    catch(IOException e) {
      // ignore all
    }
  }
}
