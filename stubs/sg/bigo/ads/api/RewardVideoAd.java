/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

public interface RewardVideoAd extends FullscreenAd
{
}
