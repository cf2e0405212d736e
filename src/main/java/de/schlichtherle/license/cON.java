/*
 * Every method forwards to a single LicenseManager method and is synchronized on the manager, so
 * setting parameters, creating, installing and verifying keys on one instance never interleave.
 * The protected overloads of b are told apart only by their parameter types: a LicenseContent with
 * a notary creates a key, and a byte[] with a notary installs one. Exceptions from the superclass
 * pass through unchanged.
 */
package de.schlichtherle.license;

import java.util.Date;

/** Creates, installs and checks licence keys: TrueLicense's LicenseManager with this project's names for its members. */
public class cON extends LicenseManager {
    /** The prefix of a principal's common name. */
    protected static final String h = CN;

    /** Sets the licence parameters (setLicenseParam). */
    public synchronized void b(COn param) {
        // COn extends LicenseParam, so the trial settings (owner store, validity days,
        // renewability) travel in the same object as the ordinary licence parameters.
        setLicenseParam(param);
    }

    protected synchronized LicenseParam b_4() {
        return getLicenseParam();
    }

    /** Fills in a licence content's missing fields (initialize). */
    public synchronized void b_10(LicenseContent content) {
        super.initialize(content);
    }

    /**
     * initialize is routed through b_10, which calls super.initialize, so the superclass's own
     * calls to initialize and direct calls to b_10 end in the same code. If b_10 called initialize
     * instead of super.initialize, the two would call each other until the stack overflowed.
     */
    @Override
    protected synchronized void initialize(LicenseContent content) {
        b_10(content);
    }

    /** Today at midnight. */
    protected Date b_13() {
        return midnight();
    }

    /** The installed licence key, or null. */
    protected synchronized byte[] b_7() {
        return getLicenseKey();
    }

    /** Checks the installed licence key with the notary. */
    public synchronized LicenseContent b(cOn notary) throws Exception {
        // Returns the content that verify reads from the installed key; any failure in verify is
        // thrown to the caller as it is.
        return verify(notary);
    }

    /** A licence key for the content, signed by the notary. */
    protected synchronized byte[] b(LicenseContent content, cOn notary) throws Exception {
        return create(content, notary);
    }

    /** Checks and installs a licence key. */
    protected synchronized LicenseContent b(byte[] key, cOn notary) throws Exception {
        return install(key, notary);
    }
}
