/* Stand-in for the Appodeal SDK core (not in the tree): a service that has data for the SDK's reports; called
 * members only. */
package com.appodeal.ads.modules.common.internal.service

interface ServiceDataProvider {
    val serviceData: ServiceData?
}
