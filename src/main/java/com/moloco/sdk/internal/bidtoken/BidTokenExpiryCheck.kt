/*
 * Reads the exp claim from a bid token shaped like prefix:JWT by Base64-decoding the JWT's payload
 * segment and parsing it as JSON. Any failure along the way becomes a Failure with code -1.
 */
package com.moloco.sdk.internal.bidtoken

import android.util.Base64
import com.moloco.sdk.internal.ErrorInfo
import com.moloco.sdk.internal.Failure
import com.moloco.sdk.internal.Result
import com.moloco.sdk.internal.Success
import org.json.JSONObject

fun checkBidTokenExpiry(token: String): Result<BidTokenExpiry, ErrorInfo> {
    var response: Result<BidTokenExpiry, ErrorInfo>
    try {
        // 1: The jwt token
        val jwtToken = token.split(':')
        // A token without a colon throws here, and the catch block turns that into a Failure.
        val jwtPayload = jwtToken[1]

        // 0: The header, 1: The payload, 2: The signature
        val jwtPayloadStr = jwtPayload.split(".")[1]

        val decodedBytes = Base64.decode(jwtPayloadStr, Base64.DEFAULT)
        val decodedString: String = decodedBytes.decodeToString()
        val json = JSONObject(decodedString)
        val expiry = json.getLong("exp")

        response = Success(BidTokenExpiry(expiry))
    } catch (e: Exception) {
        response = Failure(ErrorInfo(e.toString(), -1))
    }

    return response
}
