/* Stand-in for the Appodeal SDK core (not in the tree): runs a prepared request on a connection; called members
 * only. No Appodeal server is linked, so nothing is sent: the request answers with an error result. */
package com.appodeal.ads.network.httpclients.ext

import com.appodeal.ads.network.HttpError
import com.appodeal.ads.network.httpclients.ErrorResult2
import com.appodeal.ads.network.httpclients.HttpResult
import com.appodeal.ads.network.httpclients.PreparedRequest
import java.net.HttpURLConnection

class NoServerLinked : HttpError("No Appodeal server is linked")

fun HttpURLConnection.executeRequest(request: PreparedRequest): HttpResult = ErrorResult2(NoServerLinked())
