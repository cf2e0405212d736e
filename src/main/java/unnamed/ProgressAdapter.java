package unnamed;

/** The progress listener that the tile decoders report to. */
public interface ProgressAdapter extends ProgressListener {
}
