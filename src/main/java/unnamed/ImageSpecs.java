/*
 * Declares accessors for input tile specs, output writers and tile specs.
 */
package unnamed;

@Deprecated
public interface ImageSpecs {
	TileSpec[] getInputs();

	DescriptionWriter[] getOutputs();

	TileSpec[] getTiles();

}
