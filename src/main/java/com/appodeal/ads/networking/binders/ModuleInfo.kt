/*
 * Pairs an adapter version with its SDK version; it implements no Binder.
 */
package com.appodeal.ads.networking.binders

internal data class ModuleInfo(
    val adapterVersion: String,
    val adapterSdkVersion: String
)
