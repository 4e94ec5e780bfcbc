/*
 * Callbacks delivering license status with extra data, validity, a timestamp and a token.
 */
package com.avast.android.generic.licensing;

public interface LicensingCallback {
    void onStatus(LicenseStatus licenseStatus, String additionalData);
    void onValidity(boolean valid);
    void onTimestamp(long timestamp);
    void onToken(String token);
}
