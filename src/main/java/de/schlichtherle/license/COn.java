package de.schlichtherle.license;

/** The licence parameters, with a free trial period that a key store of its own (the owner) signs. */
public interface COn extends LicenseParam {
    /** The key store that signs trial licences. */
    aUX getOwner();

    /** The key store whose certificate checks bought licences (getKeyStoreParam()). */
    aUX getIssuer();

    /** Length of the trial period. */
    int getValidityDays();

    /** Whether a trial licence may still be granted. */
    boolean isRenewable();

    /** Why no trial licence is granted. */
    String getFailureMessage();

    /** A new trial licence's content. */
    LicenseContent createContent();

    /** Takes away the right to a trial licence. */
    void flush();

    /** Called with the trial licence that was granted. */
    void save(LicenseContent content);
}
