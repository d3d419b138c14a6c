/*
 * Names the ad format of a placement by its runtime type: interstitial, rewarded or banner.
 */
package app.ads2;

import app.ads.AdPlacement;
import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.RewardedAd;
import app.util3.ExceptionThrower;

public final class ImpressionEventKeys {

  public final ServiceProvider2 dispatcher;

  public ImpressionEventKeys(ServiceProvider2 commonExecutor) {
    super();
    dispatcher = commonExecutor;
  }

  /**
   * Subclasses are tested in order; any other type goes to throwNoWhenBranch, and null is returned
   * only if that call returns normally.
   */
  public static final String describeEvent(ImpressionEventKeys adEventKey, AdPlacement event) {
    if (event instanceof InterstitialAd) {
      return InterstitialFormat.INTERSTITIAL.name;
    } else if (event instanceof RewardedAd) {
      return RewardedType.REWARDED.name;
    } else if (event instanceof BannerAd) {
      return BannerFormat.BANNER.name;
    }
    ExceptionThrower.throwNoWhenBranch();
    return null;
  }
}
