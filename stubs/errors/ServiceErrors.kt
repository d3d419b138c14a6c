/* Stand-in for the Appodeal SDK core (not in the tree): a service error as the purchase callback takes it (a list);
 * called members only. */
package errors

import com.appodeal.ads.service.ServiceError

object ServiceErrors {
    fun wrap(error: ServiceError): List<ServiceError> = listOf(error)
}
