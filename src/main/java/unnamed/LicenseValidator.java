package unnamed;

import de.schlichtherle.license.LicenseContent;

import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public class LicenseValidator extends de.schlichtherle.license.cON {
    private static final String invalidMessage = new LongArrayText(new long[]{6540942263743768505L, -6059958959638303164L, 6377465279464853391L}).toString();
    private static final String sameParamMessage = new LongArrayText(new long[0]).toString();
    private static final String unusedMessage = new LongArrayText(new long[]{8356037110043899424L, 4664078144517272142L}).toString();
    private static final String holderName = h + TextDecoder.text(new LongArrayText(new long[]{-6534999889298787160L, -4220048377725910008L}).toString());
    private de.schlichtherle.license.cOn cachedLicense;

    public LicenseValidator() {
    }

    public LicenseValidator(ModelHolder param) {
        this.validateContent(param);
    }

    private void validateContent(de.schlichtherle.license.COn param) {
        ModelHolder model = (ModelHolder)param;

        de.schlichtherle.license.aUX owner = model.getOwner();

        if (owner == null) {
            throw new NullPointerException(invalidMessage);
        }
        if (owner.equals(model.getIssuer())) {
            throw new IllegalArgumentException(sameParamMessage);
        }

        int days = model.getValidityDays();

        if ( 0 < days && days <= 365 ) {
            super.b(model);
        }
        else {
            throw new IllegalArgumentException(new LongArrayText(new long[]{-8447909007698265338L, 3963998191526449092L}).toString());
        }

    }

    public Date getExpiryDate(int days) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(b_13());

        calendar.add(Calendar.DAY_OF_MONTH, days);

        return calendar.getTime();
    }

    @Override
    public synchronized void b(de.schlichtherle.license.COn param) {
        validateContent(param);
    }

    @Override
    public synchronized void b_10(LicenseContent licenseContent) {
        if (licenseContent.getHolder() == null) {
            licenseContent.setHolder(new X500Principal(holderName));
        }
        super.b_10(licenseContent);
    }

    public synchronized de.schlichtherle.license.cOn getCachedLicense() throws Exception {
        if (cachedLicense == null) {
            cachedLicense = new de.schlichtherle.license.cOn(((ModelHolder) b_4()).getOwner());
        }
        return cachedLicense;
    }

    @Override
    public synchronized LicenseContent b(de.schlichtherle.license.cOn param) throws Exception {
        try {
            return super.b(param);
        } catch (Exception ex) {
            ModelHolder model = (ModelHolder) b_4();

            de.schlichtherle.license.cOn cached = getCachedLicense();
            byte[] cachedLicense = b_7();

            if (cachedLicense != null) {
                return super.b(cached);
            }

            if (model.isRenewable() == false) {
                throw new de.schlichtherle.license.aUx(model.getFailureMessage());
            }

            LicenseContent content = model.createContent();

            Date expiryDate = getExpiryDate(model.getValidityDays());

            content.setNotAfter(expiryDate);

            content = b(b(content, cached), cached);

            model.flush();
            model.save(content);
            return content;
        }
    }
}
