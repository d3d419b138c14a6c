/* Stand-in for the Appodeal SDK core (not in the tree; the reporter names it under this machine-made name): the task
 * that validates a purchase; called members only. No validation service is linked: the purchase is refused. */
package app.dispatch

import com.appodeal.ads.inapp.InAppPurchase
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback
import com.appodeal.ads.service.ServiceError
import errors.ServiceErrors

class SwitchTask {
    suspend fun execute(purchase: InAppPurchase, callback: InAppPurchaseValidateCallback?) {
        callback?.onInAppPurchaseValidateFail(purchase, ServiceErrors.wrap(ServiceError.IAPValidationUnavailable))
    }
}
