/* Stand-in for the BigoAds SDK: no ad server here; every load ends in no fill. */
package sg.bigo.ads.api;

/** A loaded ad (never handed out by this stand-in). */
public interface Ad
{
    boolean isExpired();

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();
}
