package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/** Notifies listeners that a problem has occurred while trying to load an ad. */
public final class AdLoadErrorNotifier implements Runnable {

 public final AdListener listener;
 public final Ad ad;

  public AdLoadErrorNotifier(AdListener listener, Ad ad) {
    this.listener = listener;
    this.ad = ad;
  }

  @Override
  public final void run() {
    // Every dex loading failure gets the same error code -1 and the same message.
    AdError error = new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder.");
    listener.onError(ad, error);
  }
}
