/*
 * Writer step that reads integer offsets from the source metadata, scales them by 1/8192 and
 * stores them as the red, green and blue levels on the read context.
 */
package unnamed;

public class ScaledOffsetApplier extends BaseWriter {

	private static final Log logger = getLogger(ScaledOffsetApplier.class);
	
	public void transform(ReadContext rc) {
		logger.trace(Messages.decode(""));
		OffsetMetadata lfp = (OffsetMetadata) rc.getSource().getMetadata();
		int[] offsets = lfp.getOffsets();
		// 0.125 / 1024 equals 1/8192, so an offset of 4096 becomes a level of 0.5.
		double factor = 0.125 / 1024;
		rc.setRedLevel(factor * (double) offsets[0]);
		rc.setGreenLevel(factor * (double) offsets[1]);
		rc.setBlueLevel(factor * (double) offsets[3]); 
	}

	public ScaledOffsetApplier() {
		super(Tags.SCALED_OFFSETS);
	}
	
}
