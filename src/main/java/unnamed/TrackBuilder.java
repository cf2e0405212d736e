package unnamed;

public class TrackBuilder extends ImageWriterBase {
    private TrackBox box;
    private Sequence trackInfo;

    private TrackBox buildTrackBox(MediaSource source, int trackId) {
        MediaTrack track = (MediaTrack) source;
        TrackBox box = new TrackBox();
        TrackHeader header = new TrackHeader();
        HandlerBox handler = new HandlerBox();
        TableBox footer = new TableBox();
        box.setType((short) -4092);
        box.setVersion((short) 15);
        header.setType((short) -4086);
        header.setVersion((short) 1202);
        header.setTrackId(trackId);
        header.setFlags(2560);
        handler.setType((short) -4085);
        handler.setRecord(new IntRecord((short) 260, false, true, track.getSampleInfo()));
        this.fillHandler(track, handler);
        Region region = track.getRegion();
        if (region.isSymmetric()) {
            header.setFlags(header.getFlags() | 64);
        }

        if (region.isPeriodic()) {
            header.setFlags(header.getFlags() | 128);
        }

        SampleTable table = this.buildSampleTable(region);
        footer.setType((short) -4079);
        footer.setVersion((short) 0);
        box.addChild(header);
        box.addChild(handler);
        box.addChild(table);
        box.addChild(footer);
        return box;
    }

    public TrackBuilder(MediaSource source, int trackId) {
        this.box = this.buildTrackBox(source, trackId);
        this.trackInfo = this.buildTrackInfo(source, trackId);
    }

    private Sequence buildTrackInfo(Trackable source, int trackId) {
        Trackable source2 = source;
        Sequence result = new Sequence();
        TrackDescriptor descriptor = new TrackDescriptor();
        MediaSource mediaSource = (MediaSource) source2;
        descriptor.setTrackType((short) mediaSource.getTrackId());
        descriptor.setTrackId(trackId);
        descriptor.setEnabled(true);
        descriptor.setInMovie(true);
        descriptor.setInPreview(true);
        descriptor.setStandalone(true);
        descriptor.setStart(0);
        Payload payload = new Payload();
        result.add(descriptor);
        result.add(payload);
        return result;
    }

    @Override
    public TrackBox createWriter() {
        return this.box;
    }

    @Override
    public Sequence createEncoder() {
        return this.trackInfo;
    }
}
