/*
 * Serves both as the parameter object for LicenseValidator and as the program's record of the
 * licence it accepted. check runs the validator with this object and hands the result to
 * setContent, which derives every flag from the content's info text; any exception clears them
 * all. The getters supply the key stores, cipher, subject and trial length the validator reads.
 * createContent makes trial content, and flush marks the trial as used in the user preferences,
 * which isRenewable reads back. The edition checks at the end combine those flags.
 */
package solvazo;

import java.util.prefs.Preferences;

import de.schlichtherle.license.CipherParam;
import de.schlichtherle.license.DefaultCipherParam;
import de.schlichtherle.license.KeyStoreParam;
import de.schlichtherle.license.LicenseContent;
import de.schlichtherle.license.aUX;
import de.schlichtherle.license.cOn;
import unnamed.LicenseValidator;
import unnamed.ModelHolder;

/**
 * The state of the program's licence as the program reads it. Until a licence is installed and
 * checked (the licence classes fill this in), every check answers no.
 * <p>
 * It is also the licence's parameters for {@link LicenseValidator}. The key stores that check bought
 * licences and sign trial ones are resources beside this class that do not ship (see README), so the
 * check refuses every licence and grants no trial.
 */
public class LicenseState implements ModelHolder {
	private static final String PASSWORD = "solvazo2licence", TRIAL_USED = "trialUsed";
	/** Editions, the licence content's info. */
	private static final String TRIAL = "trial", FULL = "full", EXTENDED = "extended";
	private static final aUX ISSUER = new aUX(LicenseState.class, "licence-public.jks", "solvazo", PASSWORD, null),
			OWNER = new aUX(LicenseState.class, "licence-trial.jks", "solvazo-trial", PASSWORD, PASSWORD);
	private boolean valid, activated, trial, fullEdition, extendedEdition;
	private LicenseContent content;

	/** Checks the installed licence, or grants a trial, and sets the state from it; a refusal leaves every answer no. */
	public void check() {
		try {
			setContent(new LicenseValidator(this).b(new cOn(getIssuer())));
		} catch (Exception e) {
			clear();
			SolvaZoMain.log.info("No licence: " + e);
		}
	}

	public LicenseContent getContent() { return content; }
	public void setContent(LicenseContent c) {
		// Example: info "extended" gives valid, activated and extended, and "trial" gives valid
		// and trial but not activated. An unknown info such as "x" gives valid and activated with
		// neither edition, so allowsCustomImage stays false. Null clears everything.
		content = c;
		String edition = c == null ? null : c.getInfo();
		valid = c != null;
		trial = TRIAL.equals(edition);
		activated = valid && !trial;
		fullEdition = FULL.equals(edition);
		extendedEdition = EXTENDED.equals(edition);
	}
	public void clear() { setContent(null); }
	/** 0 no licence, 1 a trial, 2 a bought licence. */
	public int getStatus() { return !valid ? 0 : trial ? 1 : 2; }

	public String getSubject() { return "SolvaZo"; }
	public Preferences getPreferences() { return Preferences.userNodeForPackage(LicenseState.class); }
	public KeyStoreParam getKeyStoreParam() { return ISSUER; }
	public CipherParam getCipherParam() { return new DefaultCipherParam(PASSWORD); }
	public aUX getModel() { return ISSUER; }
	public aUX getIssuer() { return ISSUER; }
	public aUX getOwner() { return OWNER; }
	public int getValidityDays() { return 30; }
	/**
	 * True until flush has stored the trial-used flag in this package's user preferences node; the
	 * flag stays across runs.
	 */
	public boolean isRenewable() { return !getPreferences().getBoolean(TRIAL_USED, false); }
	public String getFailureMessage() { return Localizer.get("The trial period is over. Please install a licence."); }
	/**
	 * Only the info is set, to the trial edition, so setContent treats the result as a trial.
	 */
	public LicenseContent createContent() {
		LicenseContent c = new LicenseContent();
		c.setInfo(TRIAL);
		return c;
	}
	public void flush() { getPreferences().putBoolean(TRIAL_USED, true); }
	/**
	 * Only updates the in-memory state; nothing is written here.
	 */
	public void save(LicenseContent c) { setContent(c); }

	public boolean isValid() { return valid; }
	public boolean isActivated() { return activated; }
	public boolean isTrial() { return trial; }
	/**
	 * Equals activated, because activated already requires valid.
	 */
	public boolean isSupported() { return valid && activated; }
	public boolean isFullEdition() { return valid && fullEdition; }
	public boolean isExtendedEdition() { return valid && extendedEdition; }
	public boolean allowsCustomImage() { return isFullEdition() || isExtendedEdition(); }
	public boolean allowsFrameChoice() { return isExtendedEdition(); }
}
