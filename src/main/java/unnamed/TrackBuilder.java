/*
 * At construction, builds two records for a RegionNode that must also be a MediaTrack. The first
 * is a container with a shape header, a properties record, a layout table derived from the track's
 * anchor region, and a client-data record. The second is an object record with an info descriptor
 * and an end sub-record. createWriter and createEncoder return these ready-made records, so each
 * call gives back the same instances.
 */
package unnamed;

public class TrackBuilder extends ImageWriterBase {
    private ContainerRecord box;
    private ObjectRecord trackInfo;

    private ContainerRecord buildTrackBox(RegionNode source, int trackId) {
        // Throws ClassCastException when the source is not a MediaTrack.
        MediaTrack track = (MediaTrack) source;
        ContainerRecord box = new ContainerRecord();
        ShapeRecord header = new ShapeRecord();
        PropertiesRecord handler = new PropertiesRecord();
        ClientDataRecord footer = new ClientDataRecord();
        box.setRecordId((short) -4092);
        box.setOptions((short) 15);
        header.setRecordId((short) -4086);
        header.setOptions((short) 1202);
        header.setShapeId(trackId);
        // Base flags 2560; bits 64 and 128 are added when the anchor region is symmetric or
        // periodic. For example, both give 2560|64|128 = 2752.
        header.setFlags(2560);
        handler.setRecordId((short) -4085);
        // Property 260 holds the track's sample info and is in place before writeHeader receives
        // the properties record.
        handler.add(new IntRecord((short) 260, false, true, track.getSampleInfo()));
        this.writeHeader(track, handler);
        Region region = track.getAnchor();
        if (region.isSymmetric()) {
            header.setFlags(header.getFlags() | 64);
        }

        if (region.isPeriodic()) {
            header.setFlags(header.getFlags() | 128);
        }

        AnchorRecord table = this.toLayout(region);
        footer.setRecordId((short) -4079);
        footer.setOptions((short) 0);
        box.addChildRecord(header);
        box.addChildRecord(handler);
        box.addChildRecord(table);
        box.addChildRecord(footer);
        return box;
    }

    public TrackBuilder(RegionNode source, int trackId) {
        this.box = this.buildTrackBox(source, trackId);
        this.trackInfo = this.buildTrackInfo(source, trackId);
    }

    private ObjectRecord buildTrackInfo(ShapeSource source, int trackId) {
        ShapeSource source2 = source;
        ObjectRecord result = new ObjectRecord();
        ObjectInfoRecord descriptor = new ObjectInfoRecord();
        // This cast works because the constructor passes the RegionNode it received.
        RegionNode mediaSource = (RegionNode) source2;
        // The kind is cut down to a short, so values outside the short range wrap around.
        descriptor.setObjectType((short) mediaSource.getKind());
        descriptor.setObjectId(trackId);
        descriptor.setLocked(true);
        descriptor.setPrintable(true);
        descriptor.setAutoFill(true);
        descriptor.setAutoLine(true);
        descriptor.setReserved(0);
        EndSubRecord payload = new EndSubRecord();
        result.add(descriptor);
        result.add(payload);
        return result;
    }

    @Override
    public ContainerRecord createWriter() {
        return this.box;
    }

    @Override
    public ObjectRecord createEncoder() {
        return this.trackInfo;
    }
}
