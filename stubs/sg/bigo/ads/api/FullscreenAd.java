/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

/** An ad that covers the screen. */
public interface FullscreenAd extends Ad
{
    void show();
}
