package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Represents the result of an initialization that has failed. It reports success: false and builds
 * its message from the error.
 */
public final class FailedInitResult implements AudienceNetworkAds.InitResult {

  public final Throwable error;

  public FailedInitResult(final Throwable error) {
    this.error = error;
  }

  @Override
  public final boolean isSuccess() {
    return false;
  }

  @Override
  public final String getMessage() {
    // The message is rebuilt from the stored error on every call, not cached.
    return DynamicLoaderFactory.createErrorMessage(error);
  }
}
