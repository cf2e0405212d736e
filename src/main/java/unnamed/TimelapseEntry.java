/*
 * Abstract entry built from a position and metadata. The superclass label joins decoded text
 * pieces with the position, its formatted time and its timing description.
 */
package unnamed;

import solvazo.SolvaZoApp;

public abstract class TimelapseEntry extends EntryBase {

    public TimelapseEntry(long posn, Object metadata) {
        super(
                posn, 
                metadata, 
                SolvaZoApp.decode("")+posn+
                TextKeys.decode("")+
                TimeFormat.format(posn)
                + SolvaZoApp.decode("") + Timings.describe(posn)
                +TextKeys.decode("")
                + SolvaZoApp.decode("")
                +TextKeys.decode("")
                + SolvaZoApp.decode("")
                );
    }


	
	
}
