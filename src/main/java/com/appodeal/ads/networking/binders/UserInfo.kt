/*
 * Carries user identity and environment details as an immutable Binder value; locale, consent
 * data, timezone and local time must be present, the rest may be null.
 */
package com.appodeal.ads.networking.binders

import org.json.JSONObject

internal data class UserInfo(
    val userId: String?,
    val userLocale: String,
    val userIabConsentData: JSONObject,
    val userToken: JSONObject?,
    val userAgent: String?,
    val userTimezone: String,
    val userLocalTime: Long
) : Binder {
    /**
     * JSON fields print as compact JSON text, and local time prints as a raw Long.
     */
    override fun toString(): String =
        "User(userId=$userId, userLocale=$userLocale, userIabConsentData=$userIabConsentData, " +
            "userToken=$userToken, userAgent=$userAgent, userTimezone=$userTimezone, " +
            "userLocalTime=$userLocalTime)"
}
