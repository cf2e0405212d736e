/*
 * Declares a model getter, reading, replacing and clearing license content, and status and
 * validity queries.
 */
package unnamed;

import de.schlichtherle.license.LicenseContent;

public interface ModelHolder extends de.schlichtherle.license.COn {

    de.schlichtherle.license.aUX getModel();

    LicenseContent getContent();

    void setContent(LicenseContent content);

    void clear();

    int getStatus();

    boolean isValid();

}
