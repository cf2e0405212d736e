/*
 * Abstract base for writers that rebuild a document. It lazily loads two property sections from
 * the source folder, writes them back into a destination DocumentSource, and copies the remaining
 * top-level entries across. The getters and ensureSections call initialize on first use, so the
 * sections are loaded before they are first read. writeAll can record the names it wrote in a list
 * that copyEntries then uses to skip those entries. Subclasses supply write.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for writers that copy a document's entries and write its two
 * metadata sections.
 */

public abstract class ContainerWriter {

    private static final Log logger
            = Log.forName(ContainerWriter.class.getName());

    private Structure exifSection;
    private Metadata xmpSection;

    public DocumentSource target;
    public FolderNode source;
    /**
     * Set only at the end of initialize; the lazy getters and ensureSections check it so the
     * sections are loaded before their first read.
     */
    private boolean initialized = false;

    /**
     * Writes the output to the given stream.
     */
    public abstract void write(OutputStream out) throws IOException;

    public ContainerWriter(DocumentSource t) {
        this(t.getRoot(), t);
    }

    public ContainerWriter(FolderNode source, DocumentSource target) {
        this.target = target;
        this.source = source;
    }

    /**
     * Recursively copies one entry. A directory entry must be a ZipArchive; it is recreated under
     * dstFolder, and its children are copied into the new folder. A file entry must be a
     * CountedSource, and its data is streamed into a new file of the same name.
     */
    private void copyEntry(ZipEntry source,
                           ZipArchive dstFolder) throws IOException {
        ZipArchive dstEntry = null;
        if (source.isDirectory()) {
            dstEntry = dstFolder.addDirectory(source.getName());
            Iterator etr = ((ZipArchive) source).iterator2();
            while (etr.hasNext()) {
                copyEntry((ZipEntry) etr.next(), dstEntry);
            }
        } else {
            CountedSource srcStream = (CountedSource) source;
            LittleEndianInputStream in = new LittleEndianInputStream(srcStream);
            dstFolder.addFile(srcStream.getName(), in);
            in.close();
        }
    }

    /**
     * Loads both metadata sections from the source.
     */
    public void initialize() {
        PropertySet section;
        section = loadSection("");
        // A loaded section of the wrong type is not kept but logged with its class, leaving the
        // field null.
        if (section != null && section instanceof Metadata) {
            xmpSection = (Metadata) section;
        } else if (section != null) {
            logger.logArgs(Log.WARNING,
                    (Object) MeshKind.decode(""),
                    (Object) section.getClass());
        }
        section = loadSection("");
        if (section instanceof Structure) {
            exifSection = (Structure) section;
        } else if (section != null) {
            logger.logArgs(Log.WARNING,
                    (Object) StringStore.decode(""),
                    (Object) section.getClass());
        }
        initialized = true;
    }

    /**
     * Writes both metadata sections to the destination and, if a list is
     * given, records the names written.
     */
    public void writeAll(DocumentSource dst, List omitList)
            throws IOException {
        // The getters load sections on first use, so this works without a prior initialize; null
        // sections are skipped and their names are not recorded.
        Structure es = getExifSection();
        if (es != null) {
            writeSection("", es, dst);
            if (omitList != null) omitList.add("");
        }

        Metadata xs = getXmpSection();
        if (xs != null) {
            writeSection("", xs, dst);
            if (omitList != null) omitList.add("");
        }
    }

    /**
     * Writes both metadata sections to the destination.
     */
    public void writeTo(DocumentSource dst) throws IOException {
        writeAll(dst, null);
    }


    /**
     * Gets the metadata section, loading the sections on first use.
     */
    public Metadata getXmpSection() {
        if (!initialized) {
            initialize();
        }
        return xmpSection;
    }

    /**
     * Serializes the section fully into memory first, so the destination entry is created only
     * after SectionWriter succeeds and its byte count can be logged. A SectionWriteException is
     * reported on standard error rather than thrown, so callers see no failure.
     */
    public void writeSection(String name, PropertySet section,
                             DocumentSource dst) throws IOException {
        try {
            SectionWriter immx = new SectionWriter(section);
            ByteArrayOutputStream b4s = new ByteArrayOutputStream();
            immx.write(b4s);
            byte[] array = b4s.toByteArray();
            ByteArrayInputStream in = new ByteArrayInputStream(array);
            dst.putEntry(in, name);
            logger.log(Log.INFO,
                    StringStore.decode("") + name +
                            MeshKind.decode("") + array.length);
        } catch (SectionWriteException mie) {
            System.err.println(StringStore.decode("") + name +
                    MeshKind.decode(""));
        }
    }

    /**
     * Returns null when there is no source folder, when the stream cannot be opened, or when
     * Sections.read fails with an IO or format error; each failure is logged as a warning with the
     * name.
     */
    public PropertySet loadSection(String name) {
        if (source == null) return null;
        LittleEndianInputStream in;
        try {
            in = source.openStream(name);
        } catch (IOException ie) {
            logger.log(Log.WARNING,
                    MeshKind.decode("") + name
                            + "\n" + ie);
            return null;
        }
        try {
            PropertySet section = Sections.read(in);
            return section;
        } catch (IOException ie) {
            logger.log(Log.WARNING,
                    StringStore.decode("") +
                            name + "\n" + ie);
        } catch (SectionFormatException se) {
            logger.log(Log.WARNING,
                    MeshKind.decode("") + name
                            + "\n" + se);
        }
        return null;
    }

    /**
     * Calls equals on each list element, so omitNames must not be null and must not contain null
     * elements.
     */
    private boolean containsName(String name, List omitNames) {
        for (int i = 0; i < omitNames.size(); i++) {
            if (omitNames.get(i).equals(name)) return true;
        }
        return false;
    }

    /**
     * Copies every top-level entry of the source whose name is not in the list.
     */
    public void copyEntries(DocumentSource src,
                            DocumentSource dst, List omitNames)
            throws IOException {
        ZipArchive srcRoot = src.getRoot();
        ZipArchive dstRoot = dst.getRoot();
        Iterator etr = srcRoot.iterator2();
        while (etr.hasNext()) {
            ZipEntry entry = (ZipEntry) etr.next();
            // Filtering applies only to top-level names; once a directory is copied, all of its
            // children are copied with it.
            if (!containsName(entry.getName(), omitNames)) {
                copyEntry(entry, dstRoot);
            }
        }
    }

    /**
     * After this call both sections are non-null, because missing ones are replaced with new ones
     * created by Sections, so writeAll will then write both.
     */
    public void ensureSections() {
        if (!initialized) {
            initialize();
        }
        if (exifSection == null) {
            exifSection = Sections.newStructure();
        }
        if (xmpSection == null) {
            xmpSection = Sections.newMetadata();
        }
    }

    public Structure getExifSection() {
        if (!initialized) {
            initialize();
        }
        return exifSection;
    }


}
