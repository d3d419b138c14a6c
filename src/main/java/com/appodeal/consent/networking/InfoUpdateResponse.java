/*
 * Pairs a consent status with a CMP type and shows both in toString.
 */
package com.appodeal.consent.networking;

import com.appodeal.consent.CmpType;
import com.appodeal.consent.ConsentStatus;

public final class InfoUpdateResponse {
    public final ConsentStatus status;
    public final CmpType cmpType;

    public InfoUpdateResponse(ConsentStatus status, CmpType type) {
        this.status = status;
        this.cmpType = type;
    }

    @Override
    public final String toString() {
        // The label reads type, not cmpType. With null fields it prints
        // InfoUpdateResponse(status=null, type=null).
        return "InfoUpdateResponse(status=" + this.status + ", type=" + this.cmpType + ')';
    }
}
