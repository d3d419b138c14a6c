/* Stand-in for the Appodeal SDK core (not in the tree): why an SDK service call failed; called members only. */
package com.appodeal.ads.service

sealed class ServiceError {
    /** A purchase validation did not end in time. */
    object IAPValidationTimeout : ServiceError()

    /** No validation service is linked, so a purchase is never validated. */
    object IAPValidationUnavailable : ServiceError()
}
