/* Stand-in for the Appodeal SDK core (not in the tree): the SDK's server endpoints; called members only.
 * No Appodeal server is linked: there is no active endpoint, so a request's address has no host and fails
 * before anything connects. */
package com.appodeal.ads.network

object AppodealEndpoints {
    fun getActiveEndpoint(): String = ""

    fun notifySuccessEndpoint() {
    }
}
