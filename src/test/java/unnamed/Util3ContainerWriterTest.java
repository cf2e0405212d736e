package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import org.junit.jupiter.api.Test;

class Util3ContainerWriterTest {
    private static ContainerWriter writer(byte[] stream) throws Exception {
        DocumentSource src = new DocumentSource();
        src.putEntry(new ByteArrayInputStream(stream), "");
        return new ContainerWriter(src) {
            public void write(OutputStream out) { }
        };
    }

    @Test
    void copiesSummaryStreamAndSkipsWhatIsNoPropertySet() throws Exception {
        byte[] summary = Sections.newStructure().data;
        ContainerWriter w = writer(summary);
        assertInstanceOf(Structure.class, w.getExifSection());
        assertNull(w.getXmpSection());
        DocumentSource dst = new DocumentSource();
        w.writeTo(dst);
        assertArrayEquals(summary, dst.getRoot().openStream("").readAllBytes());

        ContainerWriter bad = writer(new byte[60]);
        assertNull(bad.getExifSection());
        bad.ensureSections();
        assertInstanceOf(Metadata.class, bad.getXmpSection());
    }
}
