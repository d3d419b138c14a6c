package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

/** Notifies the listener that an error has happened while initializing the Audience Network SDK. */
public final class InitErrorNotifier implements Runnable {

  public final AudienceNetworkAds.InitListener listener;
  public final Throwable error;

  public InitErrorNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public final void run() {
    AudienceNetworkAds.InitResult initResult = DynamicLoaderFactory.createErrorInitResult(error);
    // The result always reports failure; a null listener makes this throw NullPointerException.
    listener.onInitialized(initResult);
  }
}
