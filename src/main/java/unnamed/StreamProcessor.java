/*
 * A thin entry point: process only forwards the registry and the folder to the inherited
 * processDirectory.
 */
package unnamed;

import java.io.IOException;

/** Reads the workbook stream of a compound document folder and hands its records to a registry. */
public class StreamProcessor extends EventFactory {
    public void process(HandlerRegistry registry, FolderNode folder) throws IOException {
        processDirectory(registry, folder);
    }
}
