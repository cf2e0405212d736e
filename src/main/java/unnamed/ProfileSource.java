/*
 * Contract for a profile loaded from a file or URL that exposes its layers, weights, palette and
 * count; the score and palette accessors may throw IllegalStateException, and isLoaded reports
 * whether loading happened.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public interface ProfileSource {

	public void load(File inputFile) throws IOException;

	public void load(URL inpUrl) throws IOException;

	public double computeScore() throws IllegalStateException;

	public List<ProfileLayer> getLayers();

	public double[] getWeights();

	public ProfilePalette getPalette() throws IllegalStateException;

	public int getCount();

	public boolean isLoaded();

	public void setData(double[] dbl);
	
}
