/*
 * Declares an empty final class; it defines no fields or methods.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public final class WebViewDefaults {
}
