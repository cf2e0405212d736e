package solvazo;

/**
 * The state of the program's licence as the program reads it. Until a licence is installed and
 * checked (the licence classes fill this in), every check answers no.
 */
public class LicenseState {
	private boolean valid, activated, trial, fullEdition, extendedEdition;

	public boolean isValid() { return valid; }
	public boolean isActivated() { return activated; }
	public boolean isTrial() { return trial; }
	public boolean isSupported() { return valid && activated; }
	public boolean isFullEdition() { return valid && fullEdition; }
	public boolean isExtendedEdition() { return valid && extendedEdition; }
	public boolean allowsCustomImage() { return isFullEdition() || isExtendedEdition(); }
	public boolean allowsFrameChoice() { return isExtendedEdition(); }
}
