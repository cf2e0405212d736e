/*
 * Adds nothing to LicenseNotary: the constructor passes the key store parameters straight to it.
 */
package de.schlichtherle.license;

/** Signs and checks licence certificates with the keys of a key store: TrueLicense's LicenseNotary under this project's name. */
public class cOn extends LicenseNotary {
    public cOn(KeyStoreParam param) {
        super(param);
    }
}
