/*
 * Holds nullable connection type and subtype strings; toString replaces the default ConnectionInfo
 * label with Connection.
 */
package com.appodeal.ads.networking.binders

internal data class ConnectionInfo(
    val connection: String?,
    val connectionSubtype: String?
) : Binder {
    override fun toString(): String =
        "Connection(connection=$connection, connectionSubtype=$connectionSubtype)"
}
