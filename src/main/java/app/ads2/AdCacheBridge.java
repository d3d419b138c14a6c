/*
 * Keyed ad cache contract: initialize with a Context, set integer options, check enablement, fetch
 * an ad unit and its state, and request ads with a callback.
 */
package app.ads2;

import android.content.Context;

public interface AdCacheBridge {

  void initialize(
      Context context);

  void setOption(
      String key,
      int value,
      boolean overwrite);

  boolean isEnabled(
      String key);

  VideoAsset getAdUnit(
      String key);

  int getState(
      VideoAsset adUnit);

  void requestAd(
      String key,
      String json,
      boolean neverExpires,
      RequestCallback callback);
}
