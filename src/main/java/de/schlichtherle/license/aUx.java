package de.schlichtherle.license;

/** A licence that is refused, with the program's own message (LicenseContentException takes its messages as keys of TrueLicense's texts). */
public class aUx extends LicenseContentException {
    private static final long serialVersionUID = 1L;

    public aUx(String message) {
        super(message);
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }
}
