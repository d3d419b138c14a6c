/* Stand-in for a bundled Moloco ad renderer internal (the error a native ad parse failure carries); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** The error NativeAdParseException pairs with its code; its callers use no member of it. */
public final class AdError {
}
