/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

public interface AdLoadListener
{
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
