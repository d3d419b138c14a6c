/*
 * Consent information of type None that returns a fixed status given at construction.
 */
package com.appodeal.consent;

public final class NoneConsentInformation extends ConsentInformation {
    public final ConsentStatus status;

    public NoneConsentInformation(ConsentStatus consentStatus) {
        super(CmpType.None, null);
        // getClass forces a NullPointerException on a null status before it is stored.
        consentStatus.getClass();
        this.status = consentStatus;
    }

    @Override // com.appodeal.consent.ConsentInformation
    public final ConsentStatus getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        return "NoneConsentInformation(status=" + this.status + ", type=" + getType() + ")";
    }
}
