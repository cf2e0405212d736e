package unnamed;

@Deprecated
public interface ImageSpecs {
	DescriptionWriter[] getInputs();

	DescriptionWriter[] getOutputs();

	TileSpec[] getTiles();

}
