/* Stand-in for the Yandex Mobile Ads native ad type; called members only. */
package com.yandex.mobile.ads.nativeads;

/** The kinds of native ad the network serves. */
public enum NativeAdType {
    CONTENT,
    MEDIA,
    APP_INSTALL
}
