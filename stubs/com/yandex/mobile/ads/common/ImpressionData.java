/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package com.yandex.mobile.ads.common;

/** An impression's data as the network's JSON text. */
public interface ImpressionData {
    String getRawData();
}
