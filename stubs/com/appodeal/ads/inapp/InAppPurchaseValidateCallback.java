/* Stand-in for the Appodeal SDK core (not in the tree): hears how a purchase validation ended; called members only. */
package com.appodeal.ads.inapp;

import com.appodeal.ads.service.ServiceError;

import java.util.List;

public interface InAppPurchaseValidateCallback {
    void onInAppPurchaseValidateFail(InAppPurchase purchase, List<ServiceError> errors);
}
