/*
 * Wraps a UMP ConsentInformation as type Ump and reads the status from it on every call, so the
 * result follows the wrapped object's current state.
 */
package com.appodeal.consent;

public final class UmpConsentInformation extends ConsentInformation {
    public final com.google.android.ump.ConsentInformation umpInfo;

    public UmpConsentInformation(com.google.android.ump.ConsentInformation consentInformation) {
        super(CmpType.Ump, null);
        consentInformation.getClass();
        this.umpInfo = consentInformation;
    }

    @Override // com.appodeal.consent.ConsentInformation
    public final ConsentStatus getStatus() {
        int consentStatus = this.umpInfo.getConsentStatus();
        // The mapping is: 1 to NotRequired, 2 to Required, 3 to Obtained, and 0 or any other code
        // to Unknown.
        return consentStatus != 0 ? consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? ConsentStatus.Unknown : ConsentStatus.Obtained : ConsentStatus.Required : ConsentStatus.NotRequired : ConsentStatus.Unknown;
    }

    @Override
    public final String toString() {
        // toString calls getStatus, so it shows the live UMP status at the time of the call.
        return "UmpConsentInformation(status=" + getStatus() + ", type=" + getType() + ")";
    }
}
