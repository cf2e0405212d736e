/*
 * Tests LicenseState and LicenseValidator with no licence installed. check() must leave no
 * content, status 0 and every capability false. Anonymous subclasses override one getter each to
 * give the validator a non-renewable trial, a null owner, an owner equal to the issuer, or a
 * validity period out of range.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import de.schlichtherle.license.aUX;
import de.schlichtherle.license.aUx;
import de.schlichtherle.license.cOn;
import unnamed.LicenseValidator;

/** The licence check with no licence installed: it refuses, and so does the validator on bad parameters. */
class LicenceCheckTest {
	@Test
	void noInstalledLicenceLeavesEveryAnswerNo() {
		LicenseState s = new LicenseState();
		s.check();
		assertNull(s.getContent());
		assertEquals(0, s.getStatus());
		assertFalse(s.isValid() || s.isActivated() || s.isTrial() || s.isSupported() || s.isFullEdition()
				|| s.isExtendedEdition() || s.allowsCustomImage() || s.allowsFrameChoice());
	}

	@Test
	void usedTrialRefusesWithItsOwnMessage() throws Exception {
		LicenseState used = new LicenseState() {
			// With isRenewable false, validation must throw with exactly the state's failure
			// message, and check() afterwards still reports not valid.
			public boolean isRenewable() { return false; }
		};
		LicenseValidator v = new LicenseValidator(used);
		aUx e = assertThrows(aUx.class, () -> v.b(new cOn(used.getIssuer())));
		assertEquals(used.getFailureMessage(), e.getLocalizedMessage());
		used.check();
		assertFalse(used.isValid());
	}

	@Test
	void validatorRejectsBadParameters() {
		// A null owner fails in the constructor with NullPointerException, and an owner equal to
		// the issuer fails with IllegalArgumentException.
		assertThrows(NullPointerException.class, () -> new LicenseValidator(new LicenseState() {
			public aUX getOwner() { return null; }
		}));
		assertThrows(IllegalArgumentException.class, () -> new LicenseValidator(new LicenseState() {
			public aUX getOwner() { return getIssuer(); }
		}));
		// Both 0 and 366 days are refused by the constructor.
		for (int days : new int[] {0, 366})
			assertThrows(IllegalArgumentException.class, () -> new LicenseValidator(new LicenseState() {
				public int getValidityDays() { return days; }
			}));
		LicenseState ok = new LicenseState();
		// The two expiry dates are subtracted and divided by 86,400,000 ms per day. Rounding
		// absorbs the time that passes between the two calls, so the result must equal
		// getValidityDays().
		assertEquals(ok.getValidityDays(), Math.round((new LicenseValidator(ok).getExpiryDate(ok.getValidityDays()).getTime()
				- new LicenseValidator(ok).getExpiryDate(0).getTime()) / 86400000.0));
	}
}
