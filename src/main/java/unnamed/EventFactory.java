/*
 * Reads records from a stream with CodestreamReader and passes each one to a HandlerRegistry until
 * the stream ends or dispatch returns non-zero. The directory and document variants first open a
 * named stream from a FolderNode, using the document's root. The plain variants swallow LabelText
 * and return nothing. The abortable variants let LabelText propagate and return the dispatch
 * result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class EventFactory {

    public void processEvents(HandlerRegistry handler, InputStream input) {
        try {
            genericProcessEvents(handler, input);
        } catch (LabelText e) {
            // processing was aborted by the handler
        }
    }

    public short abortableProcessDirectory(HandlerRegistry handler, FolderNode directory) throws IOException, LabelText {
        InputStream is = directory.openStream(StreamNames.decode((Object) ""));
        return abortableProcessEvents(handler, is);
    }

    public void processDocument(HandlerRegistry handler, DocumentSource document) throws IOException {
        processDirectory(handler, document.getRoot());
    }


    public void processDirectory(HandlerRegistry handler, FolderNode directory) throws IOException {
        InputStream is = directory.openStream(WorkbookNames.decode(""));
        processEvents(handler, is);
    }


    public short abortableProcessDocument(HandlerRegistry handler, DocumentSource document) throws IOException, LabelText {
        return abortableProcessDirectory(handler, document.getRoot());
    }


    public short abortableProcessEvents(HandlerRegistry handler, InputStream input) throws LabelText {
        return genericProcessEvents(handler, input);
    }

    private short genericProcessEvents(HandlerRegistry handler,
                      InputStream input) throws LabelText {
        AbstractRecord r = null;
        // Stays 0 when the stream holds no records, so empty input reads as a normal finish.
        short result = 0;
        CodestreamReader reader = new CodestreamReader(input, false);

        do {
            r = reader.next();
            // A null record marks the end of input and ends the loop with the last result.
            if (r == null) { break; }

            // The first non-zero code stops reading, so records after it are never passed to the
            // handler.
            if ((result = handler.dispatch(r)) != 0) {
                break;
            }
        } while (r != null);
        return result;
    }
}
